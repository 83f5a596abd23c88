/*
 * Declares a binding with a coordinator layout, a toolbar and a title view. Its constructor takes
 * the root first and the binding component fourth, then passes them to ViewDataBinding in
 * ViewDataBinding's own order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class CoordinatorToolbarBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final CoordinatorLayout coordinatorLayout;

    public final TextView titleView;

    public final MaterialToolbar toolbar;

    static {
        // DEFAULT_VALUE is 0, assigned in this static block rather than at its declaration.
        DEFAULT_VALUE = 0;
    }

    public CoordinatorToolbarBinding2(
            View root,
            TextView titleView,
            CoordinatorLayout coordinatorLayout,
            DataBindingComponent bindingComponent,
            MaterialToolbar toolbar) {
        // The 0 means there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
