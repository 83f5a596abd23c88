/*
 * Binds a cover screen's view model to a swipe-to-refresh layout that holds two cards with lists,
 * a content container and an included error layout. Setting uiState, or a change in any of its
 * five watched LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose mask overlaps
 * them. The included error binding is linked in the constructor and receives every invalidation,
 * pending check, execution and lifecycle owner that this binding gets.
 */
package app.ui.binding;

import app.coverlist.CoverViewModel;
import app.ui.ErrorLayoutCopy;
import app.ui2.ViewBindingsKt;

import au.com.valdevan.features.mycover.CoverAndExtrasViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

public final class CoverAndExtrasBinding extends CoverListBinding {
    /**
     * Slot 5 holds the included error_layout_md3 binding, which the constructor casts to
     * ErrorLayoutMd3Binding.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    /**
     * Views found by id rather than by binding tag go into slots 6, 7 and 8, which the constructor
     * casts to the scroll view and the two lists.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] includedLayouts = {"error_layout_md3"};
        // The include sits inside the view in slot 0, so mapBindings places its binding in slot 5
        // of the nine-slot array.
        sIncludes.setIncludes(0,
            includedLayouts,
            new int[] {5},
            new int[] {R.layout.error_layout_md3});
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(2131362642, 6);
            sViewsWithIds.put(2131362405, 7);
            sViewsWithIds.put(2131362478, 8);
    }

    /**
     * Bits 0x1 to 0x10 mark the LiveData in observer slots 0 to 4, 0x20 the included binding, 0x80
     * a new uiState and 0x100 a full invalidation. The starting -1 is replaced by 0x100 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView2;

    public CoverAndExtrasBinding(View root) {
        // mapBindings walks the inflated tree once and returns nine entries: tagged views at their
        // tag index, id-mapped views at the indexes in the table above, and the included binding
        // in slot 5.
        this(root, mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }

    private CoverAndExtrasBinding(View root, Object[] bindings) {
        super(null, root
            , (ErrorLayoutMd3Binding) bindings[5]
            , (MaterialCardView) bindings[3]
            , (RecyclerView) bindings[7]
            , (MaterialCardView) bindings[4]
            , (RecyclerView) bindings[8]
            , (NestedScrollView) bindings[6]
            , (SwipeRefreshLayout) bindings[1]
            );
        ViewDataBinding coverSection = this.coverSection;
        if (coverSection != null) {
            // Makes this binding the container of the included one, so the included binding's
            // rebind requests go through this binding.
            setContainedBinding(coverSection);
        }

        // Each bound view's tag held the marker that mapBindings used to find it; clearing the tag
        // frees it once the view has been captured.
        this.firstCard.setTag(null);

        this.secondCard.setTag(null);

        ((FrameLayout) bindings[0]).setTag(null);

        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);

        this.refreshLayout.setTag(null);

        // Stores this binding on the root view, so a later lookup from that view returns this
        // binding.
        setRootTag(root);
        // Runs last, after every field is assigned, to mark everything dirty (0x100) and schedule
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The included layout is invalidated as well, so its bindings run again along with this
        // one's.
        coverSection.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (coverSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            CoverAndExtrasViewModel viewModel = (CoverAndExtrasViewModel) variable;
        }
        else if (61 == variableId) {
            // Id 61 goes through setUiState; any id other than 48 or 61 makes the method return
            // false.
            setUiState((CoverViewModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setUiState(CoverViewModel uiState) {
        this.uiState = uiState;

        synchronized(this) {
            // Bit 0x80 is part of every mask in executeBindings, so a new uiState refreshes every
            // view and re-registers all five LiveData observers.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);

        requestRebind();
    }

    // marks the observed field as dirty when it reports a change of all its properties (field id 0)
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and
        // slot n sets bit 1<<n. For example, a new mappedBottomAction value arrives as slot 0 with
        // fieldId 0 and sets 0x1.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData mappedBottomAction = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                MutableLiveData hasDetailItems = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2 : {
                MutableLiveData mappedLoadState = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3 : {
                MutableLiveData hasHeadingItems = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 4 : {
                MediatorLiveData mergedLoadState = (MediatorLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 5 : {
                ErrorLayoutMd3Binding coverSection = (ErrorLayoutMd3Binding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoverViewModel uiState = this.uiState;
        float bottomPadding;
        boolean uiStateMappedLoadStateValue;
        boolean uiStateHasHeadingItemsValue;
        boolean uiStateMergedLoadStateValue;
        ErrorLayoutCopy uiStateErrorLayoutCopy;
        boolean uiStateHasDetailItemsValue;

        // 0x19f covers bits 0x1 to 0x10, 0x80 and 0x100, and every mask below is a subset of it.
        // When none of these bits is set, every value keeps its default and only the included
        // binding's execution at the end runs.
        if ((dirtyFlags & 0x19fL) != 0) {
            // errorLayoutCopy is read only for a new uiState or a full invalidation (0x180). A
            // lone LiveData change leaves it null, and the setItem call below is skipped for the
            // same reason.
            uiStateErrorLayoutCopy = (dirtyFlags & 0x180L) != 0 && uiState != null ? uiState.errorLayoutCopy : null;
            long bottomActionFlags = dirtyFlags & 0x181L;
            if (bottomActionFlags != 0) {
                MutableLiveData uiStateMappedBottomAction;
                if (uiState != null) {
                    uiStateMappedBottomAction = uiState.mappedBottomAction;
                } else {
                    uiStateMappedBottomAction = null;
                }
                // Registering in slot 0 replaces any observer on the previous uiState's LiveData;
                // a null uiState passes null, which drops that observer.
                updateLiveDataRegistration(0, uiStateMappedBottomAction);
                // safeUnbox turns a null LiveData value, or a missing LiveData, into false.
                boolean uiStateMappedBottomActionValue = ViewDataBinding.safeUnbox(
                        uiStateMappedBottomAction != null ? (Boolean) uiStateMappedBottomAction.getValue() : null);
                if (bottomActionFlags != 0) {
                    dirtyFlags |= uiStateMappedBottomActionValue ? 0x400L : 0x200L;
                }
                // True selects the first dimension. False, a null value or a null uiState selects
                // extend_cover_fab_margin.
                if (uiStateMappedBottomActionValue) {
                    bottomPadding = mboundView2.getResources().getDimension(2131165847);
                } else {
                    bottomPadding = mboundView2.getResources().getDimension(R.dimen.extend_cover_fab_margin);
                }
            } else {
                // This zero is never applied, because the padding update below uses the same 0x181
                // mask.
                bottomPadding = 0.0F;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                MutableLiveData uiStateHasDetailItems;
                if (uiState != null) {
                    uiStateHasDetailItems = uiState.hasDetailItemsLive;
                } else {
                    uiStateHasDetailItems = null;
                }
                updateLiveDataRegistration(1, uiStateHasDetailItems);
                uiStateHasDetailItemsValue = ViewDataBinding.safeUnbox(
                        uiStateHasDetailItems != null ? (Boolean) uiStateHasDetailItems.getValue() : null);
            } else {
                uiStateHasDetailItemsValue = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData uiStateMappedLoadState;
                if (uiState != null) {
                    uiStateMappedLoadState = uiState.mappedLoadState;
                } else {
                    uiStateMappedLoadState = null;
                }
                updateLiveDataRegistration(2, uiStateMappedLoadState);
                uiStateMappedLoadStateValue = ViewDataBinding.safeUnbox(
                        uiStateMappedLoadState != null ? (Boolean) uiStateMappedLoadState.getValue() : null);
            } else {
                uiStateMappedLoadStateValue = false;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData uiStateHasHeadingItems;
                if (uiState != null) {
                    uiStateHasHeadingItems = uiState.hasHeadingItemsLive;
                } else {
                    uiStateHasHeadingItems = null;
                }
                updateLiveDataRegistration(3, uiStateHasHeadingItems);
                uiStateHasHeadingItemsValue = ViewDataBinding.safeUnbox(
                        uiStateHasHeadingItems != null ? (Boolean) uiStateHasHeadingItems.getValue() : null);
            } else {
                uiStateHasHeadingItemsValue = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData uiStateMergedLoadState;
                if (uiState != null) {
                    uiStateMergedLoadState = uiState.mergedLoadState;
                } else {
                    uiStateMergedLoadState = null;
                }
                updateLiveDataRegistration(4, uiStateMergedLoadState);
                uiStateMergedLoadStateValue = ViewDataBinding.safeUnbox(
                        uiStateMergedLoadState != null ? (Boolean) uiStateMergedLoadState.getValue() : null);
            } else {
                uiStateMergedLoadStateValue = false;
            }
        } else {
            bottomPadding = 0.0F;
            uiStateMergedLoadStateValue = false;
            uiStateHasDetailItemsValue = false;
            uiStateErrorLayoutCopy = null;
            uiStateMappedLoadStateValue = false;
            uiStateHasHeadingItemsValue = false;
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.coverSection.setItem(uiStateErrorLayoutCopy);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // mappedLoadState drives the visibility of the included error layout's root.
            ViewBindingsKt.setVisible(this.coverSection.getRoot(), uiStateMappedLoadStateValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewBindingsKt.setGone(this.firstCard, uiStateHasHeadingItemsValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingsKt.setGone(this.secondCard, uiStateHasDetailItemsValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The same mergedLoadState value decides both whether the content container is visible
            // and whether pull-to-refresh is enabled.
            ViewBindingsKt.setVisibleVS(this.mboundView2, uiStateMergedLoadStateValue);
            this.refreshLayout.setEnabled(uiStateMergedLoadStateValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            View view = this.mboundView2;
            // round the dimension to pixels, keeping at least one pixel for non-zero values
            int rounded = (int) (0.5F + bottomPadding);
            // For example, 16.4 becomes 16. 0.3 rounds to 0 but is positive, so it becomes 1. -0.3
            // becomes -1, and exactly 0 stays 0.
            int paddingBottom = rounded != 0 ? rounded : bottomPadding == 0.0F ? 0 : bottomPadding > 0.0F ? 1 : -1;
            // Only the bottom padding changes; the other three sides are read back from the view
            // unchanged.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
        }
        // Runs the included binding's pending work after this binding's views are updated, which
        // includes the setItem call made above.
        executeBindingsOn(this.coverSection);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        coverSection.setLifecycleOwner(lifecycleOwner);
    }
}
