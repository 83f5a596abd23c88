/*
 * Holds the views of a feed screen layout with an app bar, a collapsing toolbar, a refreshable
 * list and three included sub-bindings. It also declares two bindable variables whose setters a
 * concrete subclass must supply. Callers reach the views through the final fields and push state
 * in with setFeedPage and setRefreshState, which the subclass turns into view updates.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.TransitionNameBinder;
import app.inbox.InboxViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AbstractFeedScreenBinding extends ViewDataBinding  {

    public static final int NONE;

    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final SubtitleBinding header;
    public final ErrorLayoutMd3Binding titleBar;
    public final FilterBarBinding filter;
    public InboxViewModel refreshState;
    public TransitionNameBinder feedPage;
    public final RecyclerView feedList;
    public final MaterialToolbar toolbar;
    public final SwipeRefreshLayout refreshLayout;

    static {
        NONE = 0;
    }

    public AbstractFeedScreenBinding(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, SubtitleBinding subtitleBinding, FilterBarBinding filterBarBinding, ErrorLayoutMd3Binding dialogBinding, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar materialToolbar) {
        // Passes 9 as the number of local observable slots the subclass may register for change
        // tracking.
        super(dataBindingComponent, view, 9);
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        // Arguments bind by position, not by name: the included binding passed as dialogBinding
        // lands in titleBar, and the subtitle binding lands in header.
        this.header = subtitleBinding;
        this.filter = filterBarBinding;
        this.titleBar = dialogBinding;
        this.coordinator = coordinatorLayout;
        this.feedList = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.toolbar = materialToolbar;
    }


    public abstract void setFeedPage(TransitionNameBinder transitionNameBinder);


    public abstract void setRefreshState(InboxViewModel inboxViewModel);
}
