/*
 * Holds the root coordinator layout and toolbar of a plain toolbar layout, with no variables and
 * zero observable fields. inflate builds it without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public final MaterialToolbar toolbar;
    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout rootLayout, MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false the root view comes back detached, so the
        // caller must add it to a hierarchy, and parent layout params are not applied.
        return ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.toolbar_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}
