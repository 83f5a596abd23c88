/*
 * Abstract binding that only holds a screen's root coordinator layout, toolbar and content frame,
 * with no variables or observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ScreenWithToolbarBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final FrameLayout contentFrame;
    public final CoordinatorLayout rootLayout;
    public final MaterialToolbar toolbar;

    /**
     * Passes 0 as the local field count because this layout observes nothing; subclasses supply
     * the views they found.
     */
    public ScreenWithToolbarBinding(final DataBindingComponent bindingComponent, final View view, final FrameLayout contentFrame, final CoordinatorLayout rootLayout, final MaterialToolbar toolbar) {
        super(bindingComponent, view, 0);
        this.contentFrame = contentFrame;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
