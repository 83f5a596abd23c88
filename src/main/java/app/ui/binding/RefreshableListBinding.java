/*
 * Declares the views and bindable state of a refreshable list screen: app bar, collapsing toolbar,
 * recycler, swipe refresh, extended floating button, progress bar and two included child bindings.
 * Subclasses implement the four setters for the presenter, the item-binding callback, the recycler
 * adapter and an item decoration. The constructor only stores the views it is handed. Six local
 * observable field slots are reserved for subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import app.claims.home.ClaimsHomeViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class RefreshableListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned in the static block, so it is not a compile-time constant even though it is final.
     */
    public static final int DEFAULT_INDEX;
    /**
     * These bindable values stay null until the matching setter runs, because the constructor does
     * not assign them.
     */
    public ClaimsHomeViewModel mPresenter;
    public OnItemBind mOnRefresh;
    public BindingRecyclerViewAdapter mOnLoadMore;
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Included layouts are held as child bindings with their own binding state, not as plain
     * views.
     */
    public final ErrorLayoutMd3Binding includedSection;
    public final CoordinatorLayout coordinatorLayout;
    public final ExtendedFloatingActionButton fab;
    public final LinearProgressIndicator progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;
    public final HelpLayoutBinding helpLayout;
    /**
     * Not final and left null by the constructor; setItemDecoration is the declared way to supply
     * it.
     */
    public RecyclerView.ItemDecoration mItemDecoration;

    static {
        DEFAULT_INDEX = 0;
    }

    public RefreshableListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppBarLayout appBar,
            RecyclerView recyclerView, CollapsingToolbarLayout collapsingToolbar, ErrorLayoutMd3Binding includedSection,
            CoordinatorLayout coordinatorLayout, ExtendedFloatingActionButton fab, LinearProgressIndicator progressBar,
            SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar, HelpLayoutBinding helpLayout) {
        // 6 is the number of local observable field ids, 0 to 5, that subclasses may register.
        super(bindingComponent, root, 6);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.collapsingToolbar = collapsingToolbar;
        this.includedSection = includedSection;
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.helpLayout = helpLayout;
    }

    public abstract void setOnLoadMore(BindingRecyclerViewAdapter onLoadMore);

    public abstract void setOnRefresh(OnItemBind onRefresh);

    public abstract void setPresenter(ClaimsHomeViewModel presenter);

    /**
     * Subclasses decide how the decoration reaches recyclerView; this class only declares the
     * setter.
     */
    public abstract void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);
}
