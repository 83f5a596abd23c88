/*
 * Abstract binding for a feed screen with a collapsing app bar. It holds a toolbar,
 * swipe-to-refresh, a main and a secondary RecyclerView inside a frame, a Compose view, and two
 * included bindings: the summary block and the bottom bar. It declares four variables as fields
 * with abstract setters: a header item decoration, item and footer adapters, and a FeedViewModel
 * for toolbar state. getHeader and getFeedContainer are aliases for the summary binding and the
 * content frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;


import app.feed.ui.FeedViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class CollapsingScreenBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;

  public RecyclerView.ItemDecoration mHeader;

  public BindingRecyclerViewAdapter mItems;

  /**
   * Backs setFooterItems; the setter name differs from the field name.
   */
  public BindingRecyclerViewAdapter mFooter;

  /**
   * Backs setToolbarState; the field name differs from the setter name.
   */
  public FeedViewModel mToolbarState;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ErrorLayoutMd3Binding summary;

  public final RecyclerView list;

  public final RecyclerView secondaryList;

  public final FrameLayout content;

  public final CoordinatorLayout coordinator;

  public final ComposeView composeView;

  public final ComposeSectionBinding bottomBar;

  public final SwipeRefreshLayout refreshLayout;

  public final MaterialToolbar toolbar;

  public CollapsingScreenBinding(final DataBindingComponent bindingComponent, final View root,
      final AppBarLayout appBar, final CollapsingToolbarLayout collapsingToolbar,
      final ErrorLayoutMd3Binding summary, final RecyclerView list,
      final RecyclerView secondaryList, final FrameLayout content,
      final CoordinatorLayout coordinator, final ComposeView composeView,
      final ComposeSectionBinding bottomBar, final SwipeRefreshLayout refreshLayout,
      final MaterialToolbar toolbar) {
    // Seven local field ids, which a subclass can use for its included bindings and observables.
    super(bindingComponent, root, 7);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.summary = summary;
    this.list = list;
    this.secondaryList = secondaryList;
    this.content = content;
    this.coordinator = coordinator;
    this.composeView = composeView;
    this.bottomBar = bottomBar;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * The setters are abstract, so this base class never writes the variable fields itself.
   */
  public abstract void setItems(BindingRecyclerViewAdapter items);

  public abstract void setHeader(RecyclerView.ItemDecoration header);

  public abstract void setFooterItems(BindingRecyclerViewAdapter footer);

  public abstract void setToolbarState(FeedViewModel toolbarState);

  /** The summary block is the feed's header. */
  public final ErrorLayoutMd3Binding getHeader() { return summary; }

  /** The frame that holds the feed's lists. */
  public final FrameLayout getFeedContainer() { return content; }
}
