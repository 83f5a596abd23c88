package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.g_2;
import androidx.databinding.z_2;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Toolbar base with no variables. It only stores the two views.
 */
public abstract class ToolbarBaseBinding2 extends z_2
{
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialToolbar toolbar;

    public ToolbarBaseBinding2(final g_2 bindingComponent, final View view, final CoordinatorLayout coordinatorLayout, final MaterialToolbar toolbar) {
        super(0, view, bindingComponent);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }
}
