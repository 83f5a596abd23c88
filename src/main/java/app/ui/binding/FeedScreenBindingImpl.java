/*
 * Binds a feed view model and three adapter-level variables to a feed screen with a primary list,
 * a secondary list, an app bar, a toolbar and two included bindings. Setters and LiveData
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later snapshots
 * those bits, reads only the view-model values whose bits are set, registers observers on the
 * LiveData it reads and pushes the results into views. Every update mask contains bit 4096, so
 * invalidateAll refreshes everything, and the included bindings are flushed after the parent on
 * each pass.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import app.adapter.text.AlertStateMapper;
import app.adapter.text.RecyclerBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.ui.FeedViewModel;
import app.ui.ErrorLayoutCopy;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import au.com.valdevan.domain.model.feed.FeedType;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

public final class FeedScreenBindingImpl extends FeedScreenBase  {

    /**
     * Ten view slots: the two included layouts sit in slots 5 and 6 under the root at slot 0, and
     * three more views are located by id into slots 7 to 9.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(10);
    public static final SparseIntArray idIndexMap;

    static {
        String[] strArr = {"feed_screen_search", "error_layout_md3"};
        // Index 0 is the parent slot; the name, slot and layout arrays are parallel, so their
        // orders must match.
        includes.setIncludes(0, strArr, new int[]{5, 6}, new int[]{R.layout.feed_screen_search, R.layout.error_layout_md3});
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.collapsing_toolbar, 7);
        idIndexMap.put(2131362935, 8);
        idIndexMap.put(2131362509, 9);
    }

    /**
     * Bit layout: 1, 2, 8, 16 and 64 follow the observed LiveData slots 0, 1, 3, 4 and 6. Bits 4
     * and 32 mark changes reported by the included bindings in slots 2 and 5. 256 is the header,
     * 512 the footer, 1024 the items, 2048 the view model, and 4096 marks everything dirty.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        // Reads and clears under the lock so a change arriving mid-bind sets new bits for the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecyclerView.ItemDecoration CarouselListener = this.header;
        BindingRecyclerViewAdapter CarouselState = this.footer;
        BindingRecyclerViewAdapter CarouselState2 = this.items;
        FeedViewModel FeedViewModel = this.toolbarState;

        // The masks decode as follows: 4352 is a full refresh or the header; 6672 is a full
        // refresh, the view model, the footer or the secondary list items; 7232 is a full refresh,
        // the view model, the items adapter or the primary list items.
        long j2 = (dirtyFlagsLocal & 4352);
        long j3 = (dirtyFlagsLocal & 6672);
        long j4 = (dirtyFlagsLocal & 7232);
        boolean z2;
        boolean z3;
        boolean z4;
        boolean z7;
        boolean z13;
        ErrorLayoutCopy ErrorLayoutCopy;
        String str3;
        OnItemBindClass EmptyStateModel;
        List loadingItemsValue;
        List FeedItemValue;

        // 7771 covers every bit that needs a value read from the view model, so a header-only
        // change (bit 256) skips this block and leaves all derived values at their defaults.
        if ((dirtyFlagsLocal & 7771) != 0) {
            if ((dirtyFlagsLocal & 6145) != 0) {
                MutableLiveData mutableLiveData;
                if (FeedViewModel != null) {
                    mutableLiveData = FeedViewModel.isReadyState;
                } else {
                    mutableLiveData = null;
                }
                // Slot 0 matches bit 1 in onFieldChange; registering on each pass keeps the
                // observer on whichever LiveData the current view model holds.
                updateLiveDataRegistration(0, mutableLiveData);
                // safeUnbox turns a null value into false, so an unset ready state hides the
                // primary list group.
                z13 = safeUnbox(mutableLiveData != null ? (Boolean) mutableLiveData.getValue() : null);
            } else {
                z13 = false;
            }
            if ((dirtyFlagsLocal & 6146) != 0) {
                MutableLiveData mutableLiveData2;
                if (FeedViewModel != null) {
                    mutableLiveData2 = FeedViewModel.isEmptyState;
                } else {
                    mutableLiveData2 = null;
                }
                updateLiveDataRegistration(1, mutableLiveData2);
                z2 = safeUnbox(mutableLiveData2 != null ? (Boolean) mutableLiveData2.getValue() : null);
            } else {
                z2 = false;
            }
            // Plain fields are read only when the model itself changed or on a full refresh. For
            // example, a null or empty feedKey gives z4 false and hides the app bar group, while a
            // non-empty key shows the group and becomes the toolbar title.
            if ((dirtyFlagsLocal & 6144) != 0 && FeedViewModel != null) {
                ErrorLayoutCopy = FeedViewModel.errorCopy;
                str3 = FeedViewModel.feedKey;
                z7 = FeedViewModel.feedType == FeedType.Home;
                z4 = !(str3 == null || str3.length() == 0);
            } else {
                str3 = null;
                z7 = false;
                z4 = false;
                ErrorLayoutCopy = null;
            }
            // 7760 is the union of the two list masks, so the item-binding model is fetched
            // whenever either list will be rebound.
            if ((dirtyFlagsLocal & 7760) != 0 && FeedViewModel != null) {
                EmptyStateModel = FeedViewModel.emptyStateModel;
            } else {
                EmptyStateModel = null;
            }
            if ((dirtyFlagsLocal & 6152) != 0) {
                MutableLiveData mutableLiveData3;
                if (FeedViewModel != null) {
                    mutableLiveData3 = FeedViewModel.isLoadingState;
                } else {
                    mutableLiveData3 = null;
                }
                updateLiveDataRegistration(3, mutableLiveData3);
                z3 = safeUnbox(mutableLiveData3 != null ? (Boolean) mutableLiveData3.getValue() : null);
            } else {
                z3 = false;
            }
            // Example: a new loadingItems list fires slot 4 and sets bit 16. That bit passes 7771
            // and 6672 but not 7232, so only the secondary list is rebound.
            if (j3 != 0) {
                MutableLiveData mutableLiveData4;
                if (FeedViewModel != null) {
                    mutableLiveData4 = FeedViewModel.loadingItems;
                } else {
                    mutableLiveData4 = null;
                }
                updateLiveDataRegistration(4, mutableLiveData4);
                if (mutableLiveData4 != null) {
                    loadingItemsValue = (List) mutableLiveData4.getValue();
                } else {
                    loadingItemsValue = null;
                }
            } else {
                loadingItemsValue = null;
            }
            // Slot 6 is the primary items LiveData; its value may be null when unset or when no
            // model is bound.
            if (j4 != 0) {
                MutableLiveData mutableLiveData5;
                if (FeedViewModel != null) {
                    mutableLiveData5 = FeedViewModel.items;
                } else {
                    mutableLiveData5 = null;
                }
                updateLiveDataRegistration(6, mutableLiveData5);
                if (mutableLiveData5 != null) {
                    FeedItemValue = (List) mutableLiveData5.getValue();
                } else {
                    FeedItemValue = null;
                }
            } else {
                FeedItemValue = null;
            }
        } else {
            EmptyStateModel = null;
            str3 = null;
            FeedItemValue = null;
            z3 = false;
            z13 = false;
            z2 = false;
            z4 = false;
            ErrorLayoutCopy = null;
            loadingItemsValue = null;
            z7 = false;
        }

        // 6144 fires only on a new view model or a full refresh, which are the only times the
        // plain fields above are read.
        if ((dirtyFlagsLocal & 6144) != 0) {
            ViewBindingsKt.setGroupVisible(this.appBar, z4);
            this.summary.setItem(ErrorLayoutCopy);
            bottomBar.setValue(z7);
            this.toolbar.setTitle(str3);
        }
        if ((dirtyFlagsLocal & 6152) != 0) {
            ViewBindingsKt.setVisible(this.summary.e, z3);
        }
        // Both lists get the same decoration whenever the header changes.
        if (j2 != 0) {
            ViewBindingsKt.addDecoration(this.list, CarouselListener);
            ViewBindingsKt.addDecoration(this.secondaryList, CarouselListener);
        }
        if ((dirtyFlagsLocal & 6145) != 0) {
            ViewBindingsKt.setGroupVisible(this.list, z13);
        }
        if (j4 != 0) {
            // The primary list receives the mapped item binding, the current items and the items
            // adapter.
            RecyclerBindingAdapters.bindItems(this.list, AlertStateMapper.map(EmptyStateModel), FeedItemValue, CarouselState2, null);
        }
        if ((dirtyFlagsLocal & 6146) != 0) {
            ViewBindingsKt.setGroupVisible(this.secondaryList, z2);
        }
        if (j3 != 0) {
            RecyclerBindingAdapters.bindItems(this.secondaryList, AlertStateMapper.map(EmptyStateModel), loadingItemsValue, CarouselState, null);
        }
        // The included bindings run after the parent so they see the values just set on them.
        executeBindingsOn(bottomBar);
        executeBindingsOn(this.summary);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (this.summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4096L;
        }
        bottomBar.invalidateAll();
        this.summary.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        boolean z = true;
        switch (i) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 2: {
                ComposeSectionBinding sectionBinding = (ComposeSectionBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 5: {
                ErrorLayoutMd3Binding dialogBinding = (ErrorLayoutMd3Binding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        this.summary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (35 == i) {
            OnItemBindClass emptyStateModel = (OnItemBindClass) obj;
        } else if (37 == i) {
            setHeader((RecyclerView.ItemDecoration) obj);
        } else if (40 == i) {
            setFooterItems((BindingRecyclerViewAdapter) obj);
        } else if (3 == i) {
            setItems((BindingRecyclerViewAdapter) obj);
        } else if (61 != i) {
            z = false;
        } else {
            setToolbarState((FeedViewModel) obj);
        }
        return z;
    }

    @Override
    public final void setItems(BindingRecyclerViewAdapter CarouselState) {
        this.items = CarouselState;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setHeader(RecyclerView.ItemDecoration CarouselListener) {
        this.header = CarouselListener;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setFooterItems(BindingRecyclerViewAdapter CarouselState) {
        this.footer = CarouselState;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setToolbarState(FeedViewModel FeedViewModel) {
        this.toolbarState = FeedViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public FeedScreenBindingImpl(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingToolbarLayout, ErrorLayoutMd3Binding errorLayout, RecyclerView list,
            RecyclerView secondaryList, FrameLayout content, CoordinatorLayout coordinator, ComposeView composeView,
            ComposeSectionBinding searchBinding, SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar) {
        super(dataBindingComponent, view, appBarLayout, collapsingToolbarLayout, errorLayout, list, secondaryList,
                content, coordinator, composeView, searchBinding, refreshLayout, toolbar);
    }
}
