/*
 * Abstract binding that holds five views, an image, a coordinator layout, a content column, an
 * extended floating button and a plain button, and registers no observable fields with
 * ViewDataBinding. The two getters are aliases for existing fields, so each getter and its field
 * refer to the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class FeedScreenBinding2 extends ViewDataBinding {
    public static final int NONE;
    public final ImageView imageView;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout linearLayout;
    public final ExtendedFloatingActionButton floatingActionButton;
    public final Button button;

    static {
        NONE = 0;
    }

    public FeedScreenBinding2(DataBindingComponent component, View view, ImageView imageView, CoordinatorLayout coordinatorLayout,
            LinearLayout linearLayout, ExtendedFloatingActionButton floatingActionButton, Button button) {
        super(component, view, 0);
        this.imageView = imageView;
        this.coordinatorLayout = coordinatorLayout;
        this.linearLayout = linearLayout;
        this.floatingActionButton = floatingActionButton;
        this.button = button;
    }

    /** The notifications screen reads the floating button as okFab and the content column as notificationContainer. */
    public ExtendedFloatingActionButton getOkFab() {
        return floatingActionButton;
    }

    /**
     * Returns the same LinearLayout held in the linearLayout field, not a copy or a separate
     * lookup.
     */
    public LinearLayout getNotificationContainer() {
        return linearLayout;
    }
}
