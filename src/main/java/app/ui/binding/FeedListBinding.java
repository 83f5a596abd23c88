/*
 * Binds an inbox view model and a page object onto a feed screen built from a swipe-refresh list
 * and three included layouts. LiveData read from the view model are registered under local slots
 * 1, 2, 3, 4, 6 and 8. Their emissions set dirty bits, and executeBindings turns the new values
 * into visibility of the included layouts and list, refresh enabling, and the list's items. The
 * included bindings are attached as contained bindings: invalidation, lifecycle owner and pending
 * state are passed down to them, and they are executed after this binding's own views are updated.
 * Bit 0x1000 forces a full rebind, and the setter bits 0x400 and 0x800 re-read the view model.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class FeedListBinding extends AbstractFeedScreenBinding  {

    /**
     * 9 slots in all: the root layout in slot 0 includes three layouts, which get slots 3, 4 and 5
     * as nested bindings rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"error_layout_md3", "layout_inbox_empty", "layout_inbox_search_empty"},
            new int[] {3, 4, 5},
            new int[] {au.com.valdevan.megaman.R.layout.error_layout_md3,
                au.com.valdevan.megaman.R.layout.layout_inbox_empty,
                au.com.valdevan.megaman.R.layout.layout_inbox_search_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.app_bar_layout, 6);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.collapsing_toolbar, 7);
        // The toolbar takes slot 8; slots 1 and 2, the refresh layout and list, are found through
        // their binding tags.
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    /**
     * Stored by setFeedPage and passed to the list adapter on each item bind.
     */
    public app.ui.TransitionNameBinder mFeedPage;
    /**
     * Source of every LiveData this binding observes; while it is null, all reads give null, false
     * or empty.
     */
    public app.inbox.InboxViewModel mRefreshState;

    public FeedListBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // 9 must match the slot count used in sIncludes and the largest slot index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // Slot 0 is the coordinator, 1 the refresh layout and 2 the list (their binding tags).
    private FeedListBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The included slots are cast to the binding types the parent expects: slot 4 to header, 5
        // to filter and 3 to titleBar.
        this(bindingComponent, root, (com.google.android.material.appbar.AppBarLayout) bindings[6],
            (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7], (SubtitleBinding) bindings[4],
            (FilterBarBinding) bindings[5], (ErrorLayoutMd3Binding) bindings[3],
            (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[2],
            (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1], (com.google.android.material.appbar.MaterialToolbar) bindings[8]);
        // Clears the binding tags on the directly bound views once they have been mapped.
        this.coordinator.setTag(null);
        this.feedList.setTag(null);
        this.refreshLayout.setTag(null);
        // Registers each included binding with this one, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.titleBar);
        setContainedBinding(this.header);
        setContainedBinding(this.filter);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Takes the views directly and only stores them through the parent; tag clearing and the first
     * invalidateAll happen only on the mapBindings path.
     */
    public FeedListBinding(DataBindingComponent bindingComponent, android.view.View root
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , SubtitleBinding header
        , FilterBarBinding filter
        , ErrorLayoutMd3Binding titleBar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , androidx.recyclerview.widget.RecyclerView feedList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , com.google.android.material.appbar.MaterialToolbar toolbar
        ) {
        super(bindingComponent, root, appBarLayout, collapsingToolbar
            , header, filter, titleBar, coordinator, feedList, refreshLayout, toolbar
            );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1000 appears in every mask in executeBindings except 0x1900, which still
                // contains 0x1000 through 0x100 plus 0x1800, so a full rebind reaches every block.
                mDirtyFlags = 0x1000L;
        }
        // Each included binding is invalidated as well, so all three refill themselves when
        // executeBindingsOn runs at the end of the pass.
        this.titleBar.invalidateAll();
        this.header.invalidateAll();
        this.filter.invalidateAll();
        requestRebind();
    }

    /**
     * Counts as pending while this binding or any included binding has dirty bits left.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (filter.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * The same owner is passed to every included binding, so their LiveData observers follow the
     * same lifecycle as this binding's.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        filter.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Id 3 is the feed page and id 61 the view model; any id that is not handled returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            app.benefits.header.LoadState refreshState = (app.benefits.header.LoadState) variable;
        }
        else if (3 == variableId) {
            setFeedPage((app.ui.TransitionNameBinder) variable);
        }
        else if (61 == variableId) {
            setRefreshState((app.inbox.InboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 sits only in the 0x1c40 masks, so a new page re-reads the item types and items and
     * rebinds the list.
     */
    @Override
    public final void setFeedPage(@Nullable app.ui.TransitionNameBinder FeedPage) {
        this.mFeedPage = FeedPage;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x800 sits in every view-model mask, so swapping models re-reads all LiveData and moves
     * every registration to the new model.
     */
    @Override
    public final void setRefreshState(@Nullable app.inbox.InboxViewModel InboxState) {
        this.mRefreshState = InboxState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Slots 1, 2, 3, 4, 6 and 8 match the updateLiveDataRegistration calls in executeBindings;
     * slots 0, 5 and 7 set bits 0x1, 0x20 and 0x80, which no mask below includes.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilter((app.ui.binding.SubtitleBinding) object, fieldId);
            case 1 :
                return onChangeRefreshStateSearchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeRefreshStateStatusLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRefreshStateLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeRefreshStateYearLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeTitleBar((app.ui.binding.ErrorLayoutMd3Binding) object, fieldId);
            case 6 :
                return onChangeRefreshStateItemsState((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 7 :
                return onChangeHeader((app.ui.binding.CaptionBinding) object, fieldId);
            case 8 :
                return onChangeRefreshStateCategoryLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is how a listener reports a whole-value change; the handler then marks the slot
     * dirty and returns true to request a rebind, and every handler below works the same way.
     */
    private boolean onChangeFilter(app.ui.binding.SubtitleBinding Filter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshStateSearchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RefreshStateSearchLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshStateStatusLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RefreshStateStatusLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshStateLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RefreshStateLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshStateYearLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RefreshStateYearLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(app.ui.binding.ErrorLayoutMd3Binding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshStateItemsState(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> RefreshStateItemsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(app.ui.binding.CaptionBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshStateCategoryLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RefreshStateCategoryLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are swapped out under the lock, so a change that arrives mid-pass sets new bits
     * and causes another pass rather than being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.TransitionNameBinder feedPage = mFeedPage;
        app.inbox.InboxViewModel refreshState = mRefreshState;
        java.util.List<java.lang.Object> refreshStateItemsStateGetValue = null;
        java.lang.Boolean refreshStateSearchLiveGetValue = null;
        java.lang.Boolean refreshStateStatusLiveGetValue = null;
        java.lang.Boolean refreshStateLoadingStateGetValue = null;
        java.lang.Boolean refreshStateYearLiveGetValue = null;
        java.lang.Boolean refreshStateCategoryLiveGetValue = null;
        boolean refreshStateSearchLiveSafeUnbox = false;
        boolean refreshStateStatusLiveSafeUnbox = false;
        boolean refreshStateCategoryLiveSafeUnbox = false;
        app.ui.ErrorLayoutCopy refreshStateEmptyState = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass refreshStateItemTypes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> refreshStateLoadingState = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> refreshStateItemsState = null;
        boolean refreshStateLoadingStateSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> refreshStateSearchLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> refreshStateStatusLive = null;
        boolean refreshStateYearLiveSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> refreshStateYearLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> refreshStateCategoryLive = null;

        // 0x1d5e is the union of all the read masks below; a pass started only by bits 0x1, 0x20
        // or 0x80 skips every read.
        if ((dirtyFlags & 0x1d5eL) != 0) {


            // The empty state is read once per model swap or full rebind and has no LiveData
            // registration, so later changes inside the model do not reach the error layout.
            if ((dirtyFlags & 0x1800L) != 0) {

                    // read refreshState.emptyState
                    refreshStateEmptyState = (refreshState != null) ? refreshState.getEvents() : null;
            }
            // For example, when the items LiveData emits, bit 0x40 is set, which matches only this
            // block and the list rebinding further down.
            if ((dirtyFlags & 0x1c40L) != 0) {

                    if (refreshState != null) {
                        // read refreshState.itemTypes
                        refreshStateItemTypes = refreshState.getItemTypes();
                        // read refreshState.itemsState
                        refreshStateItemsState = refreshState.getItemsState();
                    }
                    // Registers the items LiveData under slot 6; with a null model it is null,
                    // which removes the observer and leaves the list value null.
                    updateLiveDataRegistration(6, refreshStateItemsState);


                    if (refreshStateItemsState != null) {
                        // read refreshState.itemsState.getValue()
                        refreshStateItemsStateGetValue = refreshStateItemsState.getValue();
                    }
            }
            // The empty-visibility LiveData under slot 1 drives the header layout's root; a null
            // value unboxes to false and hides it.
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (refreshState != null) {
                        // read refreshState.searchLive
                        refreshStateSearchLive = refreshState.getEmptyVisible();
                    }
                    updateLiveDataRegistration(1, refreshStateSearchLive);


                    if (refreshStateSearchLive != null) {
                        // read refreshState.searchLive.getValue()
                        refreshStateSearchLiveGetValue = refreshStateSearchLive.getValue();
                    }


                    // read safeUnbox(refreshState.searchLive.getValue())
                    refreshStateSearchLiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(refreshStateSearchLiveGetValue);
            }
            // Slot 2 drives the filter layout's visibility in the same way.
            if ((dirtyFlags & 0x1804L) != 0) {
                    if (refreshState != null) {
                        // read refreshState.statusLive
                        refreshStateStatusLive = refreshState.getStatusLive();
                    }
                    updateLiveDataRegistration(2, refreshStateStatusLive);


                    if (refreshStateStatusLive != null) {
                        // read refreshState.statusLive.getValue()
                        refreshStateStatusLiveGetValue = refreshStateStatusLive.getValue();
                    }


                    // read safeUnbox(refreshState.statusLive.getValue())
                    refreshStateStatusLiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(refreshStateStatusLiveGetValue);
            }
            // Slot 3 gives one boolean that both enables pull-to-refresh and allows nested
            // scrolling of the list.
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (refreshState != null) {
                        // read refreshState.loadingState
                        refreshStateLoadingState = refreshState.getLoadingState();
                    }
                    updateLiveDataRegistration(3, refreshStateLoadingState);


                    if (refreshStateLoadingState != null) {
                        // read refreshState.loadingState.getValue()
                        refreshStateLoadingStateGetValue = refreshStateLoadingState.getValue();
                    }


                    // read safeUnbox(refreshState.loadingState.getValue())
                    refreshStateLoadingStateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(refreshStateLoadingStateGetValue);
            }
            // The error-visibility LiveData under slot 4 shows or hides the titleBar layout.
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (refreshState != null) {
                        // read refreshState.yearLive
                        refreshStateYearLive = refreshState.getErrorVisible();
                    }
                    updateLiveDataRegistration(4, refreshStateYearLive);


                    if (refreshStateYearLive != null) {
                        // read refreshState.yearLive.getValue()
                        refreshStateYearLiveGetValue = refreshStateYearLive.getValue();
                    }


                    // read safeUnbox(refreshState.yearLive.getValue())
                    refreshStateYearLiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(refreshStateYearLiveGetValue);
            }
            // Slot 8 shows or hides the list as a group.
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (refreshState != null) {
                        // read refreshState.categoryLive
                        refreshStateCategoryLive = refreshState.getCategoryLive();
                    }
                    updateLiveDataRegistration(8, refreshStateCategoryLive);


                    if (refreshStateCategoryLive != null) {
                        // read refreshState.categoryLive.getValue()
                        refreshStateCategoryLiveGetValue = refreshStateCategoryLive.getValue();
                    }


                    // read safeUnbox(refreshState.categoryLive.getValue())
                    refreshStateCategoryLiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(refreshStateCategoryLiveGetValue);
            }
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            app.ui2.ViewBindingsKt.setVisible(this.header.getRoot(), refreshStateSearchLiveSafeUnbox);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            app.ui2.ViewBindingsKt.setVisible(this.filter.getRoot(), refreshStateStatusLiveSafeUnbox);
        }
        // Hands the empty-state copy to the included error layout; it is drawn when
        // executeBindingsOn(titleBar) runs below.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.titleBar.setItem(refreshStateEmptyState);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            app.ui2.ViewBindingsKt.setVisible(this.titleBar.getRoot(), refreshStateYearLiveSafeUnbox);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // setNestedScrollingEnabled is a View method only from API 21, so it is skipped on
            // older builds while the refresh layout is still updated.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.feedList.setNestedScrollingEnabled(refreshStateLoadingStateSafeUnbox);
            }
            this.refreshLayout.setEnabled(refreshStateLoadingStateSafeUnbox);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            app.ui2.ViewBindingsKt.setGroupVisible(this.feedList, refreshStateCategoryLiveSafeUnbox);
        }
        if ((dirtyFlags & 0x1c40L) != 0) {
            // The item types are mapped before binding, and the list gets the current item list
            // and the feed page; a null list reaches the adapter when the model or its value is
            // null.
            app.adapter.text.RecyclerBindingAdapters.bindItems(this.feedList, app.adapter.text.AlertStateMapper.map(refreshStateItemTypes), refreshStateItemsStateGetValue, feedPage, null);
        }
        // The included bindings run last, after setItem and the visibility changes above have been
        // applied to them.
        executeBindingsOn(titleBar);
        executeBindingsOn(header);
        executeBindingsOn(filter);
    }
    // dirty flag
    public long mDirtyFlags;
}
