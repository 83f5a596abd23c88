/*
 * Holds the views of a panel with a primary and a secondary button, a bar of four buttons and the
 * layouts that contain them, plus one Boolean variable. A concrete subclass fills these fields
 * from the inflated views and decides in setSelected how the flag changes them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    public final MaterialButton buttonFour;

    public final MaterialButton buttonOne;

    public final MaterialButton buttonThree;

    public final MaterialButton buttonTwo;

    public final LinearLayoutCompat buttonBar;

    public final ConstraintLayout rootLayout;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    /**
     * Last value passed to setSelected; it is boxed, so it may be null.
     */
    public Boolean mSelected;

    /**
     * Views arrive in an order that differs from the field order: the first two buttons become
     * primaryButton and secondaryButton, then come the root layout and the bar, then buttonOne to
     * buttonFour. The 0 passed up means no observable fields are tracked.
     */
    public ActionButtonsBinding(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, MaterialButton materialButton2, ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton3, MaterialButton materialButton4, MaterialButton materialButton5, MaterialButton materialButton6) {
        super(bindingComponent, view, 0);
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.rootLayout = constraintLayout;
        this.buttonBar = linearLayoutCompat;
        this.buttonOne = materialButton3;
        this.buttonTwo = materialButton4;
        this.buttonThree = materialButton5;
        this.buttonFour = materialButton6;
    }

    public abstract void setSelected(Boolean bool);
}
