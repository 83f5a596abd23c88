package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.feed.ui.FeedViewModel;
import app.ui2.ViewBindingsKt;
import au.com.valdevan.R;
import app.adapter.text.RecyclerBindingAdapters;
import callback.ClickHandler;
import callback.ClickListenerImpl;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The feed screen (fragment_feed): the lists take the items and footer adapters and the header
 * decoration. Its views are found by id in slots 4 to 15; the summary's own tagged views fill
 * slots 1 to 3, and the summary and bottom bar are bound by their own bindings. The summary is the error view: it
 * shows the app's error copy while the feed failed to load, its button (Try again) loads the feed again.
 */
public final class CollapsingScreenBindingImpl extends CollapsingScreenBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): header
        flag 2 (0x4L): footerItems
        flag 3 (0x8L): toolbarState
        flag 4 (0x10L): null
        flag 5 (0x20L): toolbarState.items
        flag 6 (0x40L): toolbarState.isErrorState
        flag 7 (0x80L): toolbarState.isReadyState
    flag mapping end*/

    private final ClickListenerImpl mCallback1 = new ClickListenerImpl(this, 1);

    static {
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.feed_summary, 6);
        sViewsWithIds.put(R.id.feed_list, 7);
        sViewsWithIds.put(R.id.feed_secondary_list, 8);
        sViewsWithIds.put(R.id.feed_content, 9);
        sViewsWithIds.put(R.id.feed_compose_view, 10);
        sViewsWithIds.put(R.id.feed_bottom_bar, 11);
        sViewsWithIds.put(R.id.feed_refresh_layout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.feed_compose_top, 14);
        sViewsWithIds.put(R.id.feed_compose_bottom, 15);
    }

    public CollapsingScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private CollapsingScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[4], (CollapsingToolbarLayout) bindings[5],
                new ErrorLayoutMd3BindingImpl((View) bindings[6]), (RecyclerView) bindings[7], (RecyclerView) bindings[8],
                (FrameLayout) bindings[9], (CoordinatorLayout) bindings[0], (ComposeView) bindings[10],
                new ComposeToggleBinding(bindingComponent, (View) bindings[11], (ConstraintLayout) bindings[11],
                        (ComposeView) bindings[14], (ComposeView) bindings[15]),
                (SwipeRefreshLayout) bindings[12], (MaterialToolbar) bindings[13]);
        this.coordinator.setTag(null);
        setContainedBinding(this.summary);
        setContainedBinding(this.bottomBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.summary.hasPendingBindings()) {
            return true;
        }
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setItems(BindingRecyclerViewAdapter items) {
        this.mItems = items;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setHeader(RecyclerView.ItemDecoration header) {
        this.mHeader = header;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setFooterItems(BindingRecyclerViewAdapter footer) {
        this.mFooter = footer;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setToolbarState(FeedViewModel toolbarState) {
        this.mToolbarState = toolbarState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId > 2 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x20L << localFieldId;
        }
        return true;
    }

    /** The error view's Try again: the view model loads the feed again. */
    @Override
    public void onClick(View view, int sourceId) {
        FeedViewModel state = this.mToolbarState;
        if (state != null) {
            state.refresh(true);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The feed's rows follow toolbarState.items, bound by the view model's item layouts into the items adapter.
        if ((dirtyFlags & 0x39L) != 0) {
            FeedViewModel state = this.mToolbarState;
            androidx.lifecycle.LiveData items = state == null ? null : state.getItems();
            updateLiveDataRegistration(0, items);
            if (state != null) {
                RecyclerBindingAdapters.bind(this.list, ItemBinding.of(state.getItemBinders()), (java.util.List) items.getValue(), this.mItems, null);
            }
        }
        // The decoration is added once each time it is set.
        if ((dirtyFlags & 0x2L) != 0 && this.mHeader != null) {
            this.list.addItemDecoration(this.mHeader);
        }
        if ((dirtyFlags & 0x14L) != 0 && this.secondaryList.getAdapter() != this.mFooter) {
            this.secondaryList.setAdapter(this.mFooter);
        }
        // The error view shows while the feed failed to load (its copy set again each time, over the retry state's text
        // that the screen writes in its title); the refresh layout is enabled once the feed has loaded or failed.
        if ((dirtyFlags & 0xD8L) != 0) {
            FeedViewModel state = this.mToolbarState;
            androidx.lifecycle.LiveData<Boolean> error = state == null ? null : state.isErrorState();
            androidx.lifecycle.LiveData<Boolean> ready = state == null ? null : state.isReadyState();
            updateLiveDataRegistration(1, error);
            updateLiveDataRegistration(2, ready);
            boolean isError = error != null && Boolean.TRUE.equals(error.getValue());
            boolean isReady = ready != null && Boolean.TRUE.equals(ready.getValue());
            this.summary.setItem(state == null ? null : state.getEvents());
            ViewBindingsKt.setVisible(this.summary.getRoot(), isError);
            this.refreshLayout.setEnabled(isReady || isError);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.summary.confirmButton.setOnClickListener(mCallback1);
        }
        executeBindingsOn(this.summary);
        executeBindingsOn(this.bottomBar);
    }
}
