/*
 * Holds the views of a scrolling screen with a collapsing toolbar over a list: the coordinator,
 * app bar, collapsing toolbar, toolbar and RecyclerView, which a subclass passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ScrollableToolbarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CoordinatorLayout coordinatorLayout;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order differs from the field order, with bindingComponent third; the super
     * call registers zero observed fields.
     */
    public ScrollableToolbarBinding(View root, CoordinatorLayout coordinatorLayout, DataBindingComponent bindingComponent, RecyclerView recyclerView, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
