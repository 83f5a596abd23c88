/*
 * Base binding for a screen built from a coordinator layout, a collapsing app bar, a toolbar, a
 * recycler view and an included error layout. It keeps final references to those views and one
 * view-model field whose setter a subclass supplies. Callers get an instance through inflate,
 * which returns the binding registered for the inflated layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.claims.categories.ClaimCategoriesViewModel;
import au.com.valdevan.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AppBarCollapsingBinding extends ViewDataBinding
{
    public static final int sViewsWithIds;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final ErrorLayoutMd3Binding includedLayout;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public ClaimCategoriesViewModel mSwipeModel;

    static {
        sViewsWithIds = 0;
    }

    public AppBarCollapsingBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, RecyclerView recyclerView,
            CollapsingToolbarLayout collapsingToolbar, ErrorLayoutMd3Binding includedLayout,
            CoordinatorLayout coordinatorLayout, MaterialToolbar toolbar) {
        // The 4 tells ViewDataBinding how many observable slots to allocate for change tracking.
        super(bindingComponent, root, 4);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.collapsingToolbar = collapsingToolbar;
        this.includedLayout = includedLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    public abstract void setSwipeModel(ClaimCategoriesViewModel swipeModel);

    /**
     * Throws ClassCastException if the binding registered for this layout is not an
     * AppBarCollapsingBinding, because DataBindingUtil.inflate takes its return type from the call
     * site.
     */
    public static AppBarCollapsingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_claim_categories, root, attachToRoot);
    }
}
