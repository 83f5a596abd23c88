/*
 * Abstract binding that exposes the anchored buttons layout's seven views as final fields, so
 * callers can reach each button directly. A concrete subclass supplies the views from its mapped
 * view array and handles all dirty tracking. The base constructor is told there are no observable
 * local fields, so nothing here is ever re-bound from data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the anchored buttons' views: the vertical filled, tonal and text buttons and the
 * horizontal row with its own three copies.
 */
public abstract class AnchoredButtonsBinding extends ViewDataBinding {

    public final MaterialButton filledButton;

    public final MaterialButton filledHorizontalButton;

    public final LinearLayout horizontalButtons;

    public final MaterialButton textButton;

    public final MaterialButton textHorizontalButton;

    public final MaterialButton tonalButton;

    public final MaterialButton tonalHorizontalButton;

    /**
     * The parameters are positional, and six of them share the MaterialButton type. Passing two
     * buttons in swapped order still compiles but stores them in the wrong fields.
     */
    public AnchoredButtonsBinding(DataBindingComponent bindingComponent, View view, MaterialButton filledButton, MaterialButton filledHorizontalButton, LinearLayout horizontalButtons, MaterialButton textButton, MaterialButton textHorizontalButton, MaterialButton tonalButton, MaterialButton tonalHorizontalButton) {
        super(bindingComponent, view, 0);
        this.filledButton = filledButton;
        this.filledHorizontalButton = filledHorizontalButton;
        this.horizontalButtons = horizontalButtons;
        this.textButton = textButton;
        this.textHorizontalButton = textHorizontalButton;
        this.tonalButton = tonalButton;
        this.tonalHorizontalButton = tonalHorizontalButton;
    }
}
