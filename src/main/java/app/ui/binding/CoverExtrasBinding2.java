/*
 * Declares the binding for the cover-and-extras screen. It holds the app bar, collapsing toolbar,
 * action button, coordinator, pager, progress indicator, tabs and toolbar, plus the
 * CoverAndExtrasViewModel that subclasses set through setModel. inflate builds it with
 * DataBindingUtil from the fragment_cover_extras layout, which decides the concrete subclass
 * returned. The 4 passed to ViewDataBinding reserves four local observer slots, and
 * CoverExtrasToolbarBinding fills them with the model's LiveData fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import au.com.valdevan.R;
import au.com.valdevan.features.mycover.CoverAndExtrasViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public abstract class CoverExtrasBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * mModel stays null until setModel runs, and CoverExtrasToolbarBinding null-checks it before
     * reading any LiveData.
     */
    public CoverAndExtrasViewModel mModel;
    public final AppBarLayout mAppBar;
    public final CollapsingToolbarLayout mCollapsingToolbar;
    public final ExtendedFloatingActionButton mActionButton;
    public final CoordinatorLayout mCoordinator;
    public final ViewPager2 mPager;
    public final LinearProgressIndicator mProgressIndicator;
    public final TabLayout mTabLayout;
    public final MaterialToolbar mToolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public CoverExtrasBinding2(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ExtendedFloatingActionButton actionButton, CoordinatorLayout coordinator, ViewPager2 pager, LinearProgressIndicator progressIndicator, TabLayout tabLayout, MaterialToolbar toolbar) {
        // The four slots here are the localFieldId values 0 to 3 that CoverExtrasToolbarBinding
        // passes to updateLiveDataRegistration.
        super(bindingComponent, root, 4);
        this.mAppBar = appBar;
        this.mCollapsingToolbar = collapsingToolbar;
        this.mActionButton = actionButton;
        this.mCoordinator = coordinator;
        this.mPager = pager;
        this.mProgressIndicator = progressIndicator;
        this.mTabLayout = tabLayout;
        this.mToolbar = toolbar;
    }

    public abstract void setModel(CoverAndExtrasViewModel model);

    public static CoverExtrasBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the inflated view is not added to root, and the caller must
        // attach it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_cover_extras, root, attachToRoot);
    }
}
