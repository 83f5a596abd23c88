/*
 * Abstract binding that holds a coordinator layout and a toolbar, and inflates the
 * activity_security layout through the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBaseBinding2 extends ViewDataBinding
{
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialToolbar toolbar;

    public ToolbarBaseBinding2(final DataBindingComponent bindingComponent, final View view, final CoordinatorLayout coordinatorLayout, final MaterialToolbar toolbar) {
        // Zero observable slots: this base tracks no LiveData or observable fields.
        super(bindingComponent, view, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    public static ToolbarBaseBinding2 inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // window or container.
        return ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.activity_security, null, false, DataBindingUtil.getDefaultComponent());
    }
}
