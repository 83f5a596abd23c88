/*
 * Binds a refreshable list screen to a ClaimsHomeViewModel presenter and two list callbacks. It
 * drives recycler visibility, list content, an included error layout, a FAB and a progress bar.
 * Setters and onFieldChange each OR one bit into mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the flags under the lock, then rereads and re-registers only the LiveData
 * whose bits are set, and applies each view update behind the same mask. The error layout is a
 * contained binding, so invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.text.CarouselBinder;
import app.adapter.text.CarouselItemMapper;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import app.claims.home.ClaimsHomeViewModel;
import app.ui.ErrorLayoutCopy;
import app.ui2.ViewBindingsKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.List;

public final class ContentListBinding extends RefreshableListBinding {
    /**
     * Declares the error layout as the single included layout, at slot 5 under the root at index
     * 0. The 10 matches the slot count given to mapBindings.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final NestedScrollView nestedScroll;
    /**
     * Bits: 0x1 is the included layout; 0x2, 0x4, 0x8, 0x10 and 0x20 are retryEvent, featureFlag,
     * showEmpty, showContent and showError; 0x40 is onRefresh; 0x80 is onLoadMore; 0x100 is the
     * presenter; 0x200 is full invalidation. The field is guarded by this object's lock.
     */
    public long mDirtyFlags;

    static {
        (INCLUDES = new IncludedLayouts(10)).setIncludes(0, new String[]{"error_layout_md3"}, new int[]{5}, new int[]{R.layout.error_layout_md3});
        (VIEW_IDS = new SparseIntArray()).put(R.id.app_bar, 6);
        // Slots 6 to 8 hold views found only by id, and their indices match the casts in the
        // private constructor; for example, app_bar at 6 is cast to AppBarLayout.
        ContentListBinding.VIEW_IDS.put(R.id.collapsing_toolbar, 7);
        ContentListBinding.VIEW_IDS.put(R.id.toolbar, 8);
        ContentListBinding.VIEW_IDS.put(2131362935, 9);
    }

    /**
     * Maps the root view's tree into 10 slots and hands them to the private constructor.
     */
    public ContentListBinding(final View view) {
        this(view, mapBindings(null, view, 10, INCLUDES, ContentListBinding.VIEW_IDS));
    }

    private ContentListBinding(final View view, final Object[] bindings) {
        super(null, view, (AppBarLayout) bindings[6], (RecyclerView) bindings[3], (CollapsingToolbarLayout) bindings[7], (ErrorLayoutMd3Binding) bindings[5], (CoordinatorLayout) bindings[0], (ExtendedFloatingActionButton) bindings[4], (LinearProgressIndicator) bindings[2], (SwipeRefreshLayout) bindings[9], (MaterialToolbar) bindings[8]);
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        final ViewDataBinding includedSection = this.includedSection;
        if (includedSection != null) {
            // Makes the error layout a child binding, so its rebinds run as part of this binding's
            // passes.
            setContainedBinding(includedSection);
        }
        this.coordinatorLayout.setTag(null);
        (this.nestedScroll = (NestedScrollView) bindings[1]).setTag(null);
        this.fab.setTag(null);
        this.progressBar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The variables are read after the flags are cleared, so a setter that runs meanwhile
        // leaves its bit set for the next pass.
        final OnItemBind mOnRefresh = this.mOnRefresh;
        final BindingRecyclerViewAdapter mOnLoadMore = this.mOnLoadMore;
        final ClaimsHomeViewModel mPresenter = this.mPresenter;
        // The item list is rebound when the list, the refresh options or the load-more state change.
        final long listDirty = mDirtyFlags & 0x3E0L;
        boolean scrollingEnabled = false;
        ErrorLayoutCopy errorCopy;
        boolean retryEventValue;
        boolean showContentValue;
        List items;
        boolean showEmptyValue;
        boolean featureFlagValue;
        // 0x3FE is every bit except the included layout's 0x1, so a change coming only from the
        // error layout skips all presenter reads. For example, flags 0x1 give 0x1 & 0x3FE = 0.
        if ((mDirtyFlags & 0x3FEL) != 0L) {
            // Each mask pairs one LiveData bit with 0x300 (a new presenter or full invalidation),
            // because either case means the value must be reread. errorCopy depends on those two
            // bits alone.
            errorCopy = (mDirtyFlags & 0x300L) != 0L && mPresenter != null ? mPresenter.errorCopy : null;
            if ((mDirtyFlags & 0x302L) != 0L) {
                MutableLiveData retryEvent;
                if (mPresenter != null) {
                    retryEvent = mPresenter.retryEvent;
                } else {
                    retryEvent = null;
                }
                // Re-registering slot 1 moves the observer onto the current presenter's LiveData,
                // or drops it when there is none. Later changes arrive at onFieldChange with
                // localFieldId 1.
                this.updateLiveDataRegistration(1, retryEvent);
                // safeUnbox turns a null or unset value into false.
                retryEventValue = ViewDataBinding.safeUnbox(retryEvent != null ? (Boolean) retryEvent.getValue() : null);
            } else {
                retryEventValue = false;
            }
            if ((mDirtyFlags & 0x304L) != 0L) {
                MutableLiveData featureFlag;
                if (mPresenter != null) {
                    featureFlag = mPresenter.featureFlag;
                } else {
                    featureFlag = null;
                }
                this.updateLiveDataRegistration(2, featureFlag);
                featureFlagValue = ViewDataBinding.safeUnbox(featureFlag != null ? (Boolean) featureFlag.getValue() : null);
            } else {
                featureFlagValue = false;
            }
            if ((mDirtyFlags & 0x308L) != 0L) {
                MutableLiveData showEmpty;
                if (mPresenter != null) {
                    showEmpty = mPresenter.showEmpty;
                } else {
                    showEmpty = null;
                }
                this.updateLiveDataRegistration(3, showEmpty);
                showEmptyValue = ViewDataBinding.safeUnbox(showEmpty != null ? (Boolean) showEmpty.getValue() : null);
            } else {
                showEmptyValue = false;
            }
            if ((mDirtyFlags & 0x310L) != 0L) {
                MutableLiveData showContent;
                if (mPresenter != null) {
                    showContent = mPresenter.showContent;
                } else {
                    showContent = null;
                }
                this.updateLiveDataRegistration(4, showContent);
                showContentValue = ViewDataBinding.safeUnbox(showContent != null ? (Boolean) showContent.getValue() : null);
                // Nested scrolling is the inverse of showContent, so true content gives false
                // scrolling.
                scrollingEnabled = !showContentValue;
            } else {
                showContentValue = false;
            }
            if (listDirty != 0L) {
                MutableLiveData showError;
                if (mPresenter != null) {
                    showError = mPresenter.showError;
                } else {
                    showError = null;
                }
                this.updateLiveDataRegistration(5, showError);
                if (showError != null) {
                    items = (List) showError.getValue();
                } else {
                    items = null;
                }
            } else {
                items = null;
            }
        } else {
            // When no bit in 0x3FE is set, every mask below also fails, so these defaults are
            // never applied to a view.
            retryEventValue = false;
            scrollingEnabled = false;
            featureFlagValue = false;
            showContentValue = false;
            showEmptyValue = false;
            items = null;
            errorCopy = null;
        }
        // Each view update uses the same mask as its read above, so a view is touched only when
        // its value was reread.
        if ((mDirtyFlags & 0x302L) != 0L) {
            ViewBindingsKt.setGroupVisible(this.recyclerView, retryEventValue);
        }
        if (listDirty != 0L) {
            // The refresh callback goes through CarouselItemMapper.map before it reaches
            // CarouselBinder, together with the items and the load-more adapter.
            CarouselBinder.bind(this.recyclerView, CarouselItemMapper.map(mOnRefresh), items, mOnLoadMore, null);
        }
        if ((mDirtyFlags & 0x300L) != 0L) {
            this.includedSection.setItem(errorCopy);
        }
        if ((mDirtyFlags & 0x310L) != 0L) {
            ViewBindingsKt.setVisible(this.includedSection.dialogRoot, showContentValue);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.nestedScroll.setNestedScrollingEnabled(scrollingEnabled);
            }
        }
        if ((mDirtyFlags & 0x304L) != 0L) {
            ViewBindingsKt.setVisible(this.fab, featureFlagValue);
        }
        if ((mDirtyFlags & 0x308L) != 0L) {
            ViewBindingsKt.setVisible(this.progressBar, showEmptyValue);
        }
        // Runs after this binding's own updates, so the included layout applies the error copy set
        // above in the same pass.
        this.includedSection.executePendingBindings();
    }

    /**
     * Reports pending work if this binding has any bit set or the included error layout has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x200 is part of every read and update mask. For example, 0x200 & 0x302 is nonzero, so one
     * pass rereads and reapplies every value. The included layout is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        this.includedSection.invalidateAll();
        this.requestRebind();
    }

    /**
     * Maps an observed slot to its dirty bit: slot 0 is the error layout (0x1), and slots 1 to 5
     * are the five LiveData (0x2 to 0x20). Only fieldId 0, a change to the whole object, sets a
     * bit and returns true. Any other field id or slot returns false and leaves the flags
     * unchanged.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                final MutableLiveData retryEvent = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            if (localFieldId == 2) {
                final MutableLiveData featureFlag = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            }
            if (localFieldId == 3) {
                final MutableLiveData showEmpty = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            }
            if (localFieldId == 4) {
                final MutableLiveData showContent = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                    return true;
                }
            }
            if (localFieldId == 5) {
                final MutableLiveData showError = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                    return true;
                }
            }
            return false;
        }
        // A change in the error layout sets only 0x1, which executeBindings handles just by
        // running the child's pending bindings.
        final ErrorLayoutMd3Binding errorLayoutMd3Binding = (ErrorLayoutMd3Binding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Forwarding the owner lets the included layout's own LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes by variable id: 35 is the refresh callback, 3 the load-more adapter and 61 the
     * presenter. Any other id returns false and sets nothing.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (35 == variableId) {
            this.setOnRefresh((OnItemBind) variable);
            return true;
        }
        if (3 == variableId) {
            this.setOnLoadMore((BindingRecyclerViewAdapter) variable);
            return true;
        }
        if (61 == variableId) {
            this.setPresenter((ClaimsHomeViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the value, sets 0x80, notifies observers of id 3 and schedules a rebind. 0x80 lies
     * only in the 0x3E0 list mask, so only the list is rebuilt.
     */
    @Override
    public void setOnLoadMore(final BindingRecyclerViewAdapter mOnLoadMore) {
        this.mOnLoadMore = mOnLoadMore;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    /**
     * 0x40 is likewise only in the list mask, so a new refresh callback rebuilds the adapter and
     * nothing else.
     */
    @Override
    public void setOnRefresh(final OnItemBind mOnRefresh) {
        this.mOnRefresh = mOnRefresh;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    /**
     * 0x100 is in every presenter-read mask. A new presenter therefore rereads and re-registers
     * all five LiveData and resets the error copy; for example, 0x100 & 0x304 is nonzero, so FAB
     * visibility is reread.
     */
    @Override
    public void setPresenter(final ClaimsHomeViewModel mPresenter) {
        this.mPresenter = mPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }
}
