package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.g_2;
import androidx.databinding.z_2;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds only the root and the toolbar, with 0 as the first super argument. Same shape as
 * ToolbarScreenBinding3.
 */
public abstract class ToolbarLayoutBinding extends z_2 {
    public final CoordinatorLayout rootLayout;
    public final MaterialToolbar toolbar;
    public ToolbarLayoutBinding(g_2 bindingComponent, View root, CoordinatorLayout rootLayout, MaterialToolbar toolbar) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
