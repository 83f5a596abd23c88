/*
 * Binds the feed screen to a FeedViewModel held in toolbarState, plus an item decoration and two
 * recycler adapters, and drives two included child bindings, summary and composeSection. Setters
 * and LiveData observers each set one bit in dirtyFlags and request a rebind. executeBindings
 * takes and clears the bits and reads only the view-model values whose own bit, the view-model bit
 * 0x800 or the invalidate bit 0x1000 is set. It then pushes them into the app bar, toolbar, both
 * lists and the children, and finally runs both children. Bits 0x1 to 0x40 follow the local field
 * ids in onFieldChange.
 */
package app.ui.binding;

import app.adapter.text.AlertStateMapper;
import app.adapter.text.RecyclerBindingAdapters;
import app.base2.BaseItemDecoration;
import app.feed.ui.FeedViewModel;
import app.ui.ErrorLayoutCopy;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.valdevan.domain.model.feed.FeedType;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import java.util.List;

public final class FeedScreenBinding extends FeedScreenBase {

    public static final IncludedLayouts includes;
    /**
     * Slots 7 to 10 are views found by id rather than by binding tag. Together with the two
     * includes at 5 and 6, they account for the table size of 11.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        // The three arrays passed to setIncludes are parallel: position k of each gives the name, the index
        // and the layout of the same included layout. They must be edited together.
        includes = new IncludedLayouts(11);
        String[] _includes_0_1 = {"feed_screen_search", "error_layout_md3"};
        int[] _includes_0_2 = {5, 6};
        int[] _includes_0_3 = {R.layout.feed_screen_search,
            R.layout.error_layout_md3};
        includes.setIncludes(0, _includes_0_1, _includes_0_2, _includes_0_3);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.summary, 7);
        viewsWithIds.put(R.id.toolbar, 8);
        viewsWithIds.put(R.id.coordinator, 9);
        viewsWithIds.put(R.id.swipe, 10);
    }

    /**
     * Bit layout: 0x1 isReadyState, 0x2 isEmptyState, 0x4 composeSection, 0x8 isLoadingState, 0x10
     * loadingItems, 0x20 summary, 0x40 items LiveData, 0x100 header, 0x200 footer, 0x400 items
     * adapter, 0x800 toolbarState, 0x1000 invalidateAll.
     */
    public long dirtyFlags;

    public FeedScreenBinding(@Nullable DataBindingComponent root, @NonNull View rootView,
                             @NonNull AppBarLayout appBar,
                             @NonNull CollapsingToolbarLayout collapsingToolbar,
                             @NonNull ErrorLayoutMd3Binding summary,
                             @NonNull RecyclerView list,
                             @NonNull RecyclerView secondaryList,
                             @NonNull FrameLayout content,
                             @NonNull CoordinatorLayout coordinator,
                             @NonNull ComposeView bottomBar,
                             @NonNull ComposeSectionBinding composeSection,
                             @NonNull SwipeRefreshLayout swipe,
                             @NonNull MaterialToolbar toolbar) {
        super(root, rootView, appBar, collapsingToolbar, summary, list, secondaryList, content, coordinator, bottomBar, composeSection, swipe, toolbar);
    }

    @Override
    public final void setItems(@Nullable BindingRecyclerViewAdapter items) {
        this.items = items;
        // Each setter stores its value and ORs in only its own bit, so pending bits from other
        // sources survive. It then notifies the property id that setVariable also uses and
        // requests a rebind; here that is bit 0x400 and id 3.
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setHeader(@Nullable BaseItemDecoration header) {
        this.header = header;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setFooterItems(@Nullable BindingRecyclerViewAdapter footerItems) {
        // Stored in footer, which becomes the secondary list's adapter in executeBindings.
        this.footer = footerItems;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setToolbarState(@Nullable FeedViewModel toolbarState) {
        // A new view model sets bit 0x800, which is part of every view-model mask in
        // executeBindings, so every read from it runs again.
        this.toolbarState = toolbarState;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        BaseItemDecoration header = this.header;
        BindingRecyclerViewAdapter footer = this.footer;
        BindingRecyclerViewAdapter items = this.items;
        FeedViewModel toolbarState = this.toolbarState;
        // flag gates the header decoration (0x100 or invalidate). flag2 gates the secondary list
        // (loadingItems 0x10, footer 0x200, toolbarState 0x800 or invalidate). flag3 gates the
        // main list (items 0x40, items adapter 0x400, toolbarState or invalidate).
        long flag = dirtyFlags & 0x1100L;
        long flag2 = dirtyFlags & 0x1a10L;
        long flag3 = dirtyFlags & 0x1c40L;
        boolean isReady;
        boolean isEmpty;
        ErrorLayoutCopy toolbarState_errorLayout;
        boolean hasTitle;
        boolean toolbarState_feedType_HomeFeedType;
        boolean isLoading;
        List toolbarState_items_getValue;
        String toolbarState_feedKey;
        List toolbarState_loadingItems_getValue;
        OnItemBindClass toolbarState_itemBinders;
        // 0x1e5b joins every bit that needs a value from toolbarState; when none is set, all
        // locals take the defaults in the else branch. A pass caused only by 0x4, 0x20 or 0x100
        // skips this block.
        if ((dirtyFlags & 0x1e5bL) != 0L) {
            if ((dirtyFlags & 0x1801L) != 0L) {
                MutableLiveData toolbarState_isReadyState;
                if (toolbarState != null) {
                    // read toolbarState.isReadyState
                    toolbarState_isReadyState = toolbarState.isReadyState;
                } else {
                    toolbarState_isReadyState = null;
                }
                // Ties local field 0 to this LiveData, so its changes come back through
                // onFieldChange case 0 as bit 0x1. This line also runs whenever the view model
                // changes, so the observed instance follows the current view model.
                updateLiveDataRegistration(0, toolbarState_isReadyState);
                // safeUnbox turns a null LiveData or a null value into false, so isReady stays
                // false until a true value arrives.
                isReady = safeUnbox(toolbarState_isReadyState != null ? (Boolean) toolbarState_isReadyState.getValue() : null);
            } else {
                isReady = false;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                MutableLiveData toolbarState_isEmptyState;
                if (toolbarState != null) {
                    // read toolbarState.isEmptyState
                    toolbarState_isEmptyState = toolbarState.isEmptyState;
                } else {
                    toolbarState_isEmptyState = null;
                }
                updateLiveDataRegistration(1, toolbarState_isEmptyState);
                isEmpty = safeUnbox(toolbarState_isEmptyState != null ? (Boolean) toolbarState_isEmptyState.getValue() : null);
            } else {
                isEmpty = false;
            }
            // Only plain fields are read here and none is observed, so they refresh only with bit
            // 0x800 or 0x1000. A null view model takes the else branch, giving a null title, false
            // hasTitle and a null error layout.
            if ((dirtyFlags & 0x1800L) != 0L && toolbarState != null) {
                toolbarState_errorLayout = toolbarState.errorLayout;
                toolbarState_feedKey = toolbarState.feedKey;
                // read toolbarState.feedType == FeedType.Home
                toolbarState_feedType_HomeFeedType = toolbarState.feedType == FeedType.Home;
                // hasTitle is true only for a non-empty feedKey: null or "" gives false, while
                // "news" gives true.
                hasTitle = !(toolbarState_feedKey == null || toolbarState_feedKey.length() == 0);
            } else {
                toolbarState_feedKey = null;
                toolbarState_feedType_HomeFeedType = false;
                hasTitle = false;
                toolbarState_errorLayout = null;
            }
            // 0x1e50 is exactly flag2 | flag3, because itemBinders feeds both lists and is needed
            // whenever either list is rebound.
            if ((dirtyFlags & 0x1e50L) != 0L && toolbarState != null) {
                // read toolbarState.itemBinders
                toolbarState_itemBinders = toolbarState.itemBinders;
            } else {
                toolbarState_itemBinders = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                MutableLiveData toolbarState_isLoadingState;
                if (toolbarState != null) {
                    // read toolbarState.isLoadingState
                    toolbarState_isLoadingState = toolbarState.isLoadingState;
                } else {
                    toolbarState_isLoadingState = null;
                }
                updateLiveDataRegistration(3, toolbarState_isLoadingState);
                isLoading = safeUnbox(toolbarState_isLoadingState != null ? (Boolean) toolbarState_isLoadingState.getValue() : null);
            } else {
                isLoading = false;
            }
            // Observed in slot 4. A change sets 0x10, which lies only in flag2, so only the
            // secondary list is rebound.
            if (flag2 != 0L) {
                MutableLiveData toolbarState_loadingItems;
                if (toolbarState != null) {
                    // read toolbarState.loadingItems
                    toolbarState_loadingItems = toolbarState.loadingItems;
                } else {
                    toolbarState_loadingItems = null;
                }
                updateLiveDataRegistration(4, toolbarState_loadingItems);
                if (toolbarState_loadingItems != null) {
                    toolbarState_loadingItems_getValue = (List) toolbarState_loadingItems.getValue();
                } else {
                    toolbarState_loadingItems_getValue = null;
                }
            } else {
                toolbarState_loadingItems_getValue = null;
            }
            // Observed in slot 6. Its bit 0x40 lies only in flag3, so only the main list is
            // rebound.
            if (flag3 != 0L) {
                MutableLiveData toolbarState_items;
                if (toolbarState != null) {
                    // read toolbarState.items
                    toolbarState_items = toolbarState.items;
                } else {
                    toolbarState_items = null;
                }
                updateLiveDataRegistration(6, toolbarState_items);
                if (toolbarState_items != null) {
                    toolbarState_items_getValue = (List) toolbarState_items.getValue();
                } else {
                    toolbarState_items_getValue = null;
                }
            } else {
                toolbarState_items_getValue = null;
            }
        } else {
            toolbarState_itemBinders = null;
            toolbarState_feedKey = null;
            toolbarState_items_getValue = null;
            isLoading = false;
            isReady = false;
            isEmpty = false;
            hasTitle = false;
            toolbarState_errorLayout = null;
            toolbarState_loadingItems_getValue = null;
            toolbarState_feedType_HomeFeedType = false;
        }
        // Worked case: if only isLoadingState changed, dirtyFlags is 0x8. The 0x1808 block
        // recomputes isLoading and this 0x1800 block is skipped, so the title and error layout
        // keep their earlier values even though their locals were defaulted above.
        if ((dirtyFlags & 0x1800L) != 0L) {
            ViewBindingsKt.setGroupVisible(this.appBar, hasTitle);
            // The summary child gets its new item here and is bound in the same pass by
            // executeBindingsOn at the end.
            this.summary.setItem(toolbarState_errorLayout);
            this.composeSection.setHomeFeed(toolbarState_feedType_HomeFeedType);
            this.toolbar.setTitle(toolbarState_feedKey);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            // Passes isLoading with summary.e to ViewBindingsKt.setVisible, but only when bit 0x8,
            // the view model or invalidate is set.
            ViewBindingsKt.setVisible(this.summary.e, isLoading);
        }
        if (flag != 0L) {
            // The same header decoration is added to both lists whenever the header or invalidate
            // bit is set.
            ViewBindingsKt.addDecoration(this.list, header);
            ViewBindingsKt.addDecoration(this.secondaryList, header);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            ViewBindingsKt.setGroupVisible(this.list, isReady);
        }
        if (flag3 != 0L) {
            // Both bindItems calls map the same itemBinders through AlertStateMapper but pair them
            // with different lists and adapters: items with the items adapter here, and
            // loadingItems with footer below.
            RecyclerBindingAdapters.bindItems(this.list, AlertStateMapper.map(toolbarState_itemBinders), toolbarState_items_getValue, items, null);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            ViewBindingsKt.setGroupVisible(this.secondaryList, isEmpty);
        }
        if (flag2 != 0L) {
            RecyclerBindingAdapters.bindItems(this.secondaryList, AlertStateMapper.map(toolbarState_itemBinders), toolbarState_loadingItems_getValue, footer, null);
        }
        // Children run last so they see the values set on them above. They run on every pass, even
        // when this binding's own bits were only 0x4 or 0x20.
        executeBindingsOn(this.composeSection);
        executeBindingsOn(this.summary);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Children count too, so a change queued only in summary or composeSection still reports
        // pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.composeSection.hasPendingBindings()) {
            return true;
        }
        if (this.summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x1000, which lies in every mask in executeBindings, so the next pass
            // rebinds everything; both children are invalidated as well.
            dirtyFlags = 0x1000L;
        }
        this.composeSection.invalidateAll();
        this.summary.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both children so LiveData in the included layouts is observed under
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.composeSection.setLifecycleOwner(lifecycleOwner);
        this.summary.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 to 6 must match the indexes given to updateLiveDataRegistration() in c() and the child slots. An
     * unknown id returns false and leaves the flags unchanged.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarStateIsReadyState((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeToolbarStateIsEmptyState((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeComposeSection((ComposeSectionBinding) object, fieldId);
            case 3 :
                return onChangeToolbarStateIsLoadingState((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeToolbarStateLoadingItems((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeSummary((ErrorLayoutMd3Binding) object, fieldId);
            case 6 :
                return onChangeToolbarStateItems((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarStateIsReadyState(MutableLiveData ToolbarStateIsReadyState, int fieldId) {
        // Each handler acts only on field id 0: it ORs in its own bit and returns true to ask for
        // a rebind. Any other field id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarStateIsEmptyState(MutableLiveData ToolbarStateIsEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComposeSection(ComposeSectionBinding ComposeSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarStateIsLoadingState(MutableLiveData ToolbarStateIsLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarStateLoadingItems(MutableLiveData ToolbarStateLoadingItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(ErrorLayoutMd3Binding Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarStateItems(MutableLiveData ToolbarStateItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            // only type-checked; the binders are read from the view model
            OnItemBindClass itemBinders = (OnItemBindClass) variable;
        }
        else if (37 == variableId) {
            setHeader((BaseItemDecoration) variable);
        }
        else if (40 == variableId) {
            setFooterItems((BindingRecyclerViewAdapter) variable);
        }
        else if (3 == variableId) {
            setItems((BindingRecyclerViewAdapter) variable);
        }
        else if (61 == variableId) {
            setToolbarState((FeedViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

}
