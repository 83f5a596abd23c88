/*
 * Binds a ClaimCategoriesViewModel to a collapsing-toolbar screen with a recycler list and an
 * included error layout, using the data-binding dirty-bit scheme. Setting the model, a change in
 * either observed decoration state, or a new value from the items LiveData sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and refreshes only the views those bits affect. The included error layout is bound last on every
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to it, so the two
 * bindings stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.text.AlertStateMapper;
import app.adapter.text.RecyclerBindingAdapters;
import app.claims.categories.ButtonState;
import app.claims.categories.ClaimCategoriesViewModel;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import app.ui.ErrorLayoutCopy;
import app.ui2.ViewBindingsKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

public final class CollapsingRecyclerBinding extends AppBarCollapsingBinding {

    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_ID_INDEX;
    /**
     * Bits: 0x1 top decoration, 0x2 included error binding, 0x4 bottom decoration, 0x8 items
     * LiveData, 0x10 the view model, 0x20 full invalidate.
     */
    public long mDirtyFlags;

    static {
        // Six bound views in all: the root at index 0 includes error_layout_md3 as view 2, the
        // three ids below take indices 3 to 5, and index 1 is left for the remaining tagged view.
        INCLUDED_LAYOUTS = new IncludedLayouts(6);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"error_layout_md3"}, new int[]{0x2}, new int[]{R.layout.error_layout_md3});
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.app_bar, 0x3);
        VIEW_ID_INDEX.put(R.id.collapsing_toolbar, 0x4);
        VIEW_ID_INDEX.put(R.id.toolbar, 0x5);
    }

    public CollapsingRecyclerBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view, final AppBarLayout appBarLayout, final RecyclerView recyclerView, final CollapsingToolbarLayout collapsingToolbarLayout, final ErrorLayoutMd3Binding errorLayoutBinding, final CoordinatorLayout coordinatorLayout, final MaterialToolbar materialToolbar) {
        super(dataBindingComponent, view, appBarLayout, recyclerView, collapsingToolbarLayout, errorLayoutBinding, coordinatorLayout, materialToolbar);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change arriving while views are
        // updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ClaimCategoriesViewModel mSwipeModel = this.mSwipeModel;
        boolean topDecorationEnabled;
        OnItemBindClass emptyStateModel;
        List items;
        boolean bottomDecorationEnabled;
        ErrorLayoutCopy loadingState;
        // 0x3D is the union of the four masks below (0x31, 0x30, 0x38, 0x34). Bit 0x2 is left out
        // because an error-layout change needs only the included binding's own pass at the end.
        // Example: setSwipeModel alone sets 0x10, which every one of these masks contains, so all
        // values are re-read.
        if ((0x3DL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ButtonState topDecoration;
                if (mSwipeModel != null) {
                    topDecoration = mSwipeModel.topDecoration;
                }
                else {
                    topDecoration = null;
                }
                // Registers the current decoration object in slot 0, so its later change
                // notifications arrive in onFieldChange as case 0 and set bit 0x1. A null model
                // unregisters the slot, and the flag reads false.
                this.updateRegistration(0, topDecoration);
                if (topDecoration != null) {
                    topDecorationEnabled = topDecoration.isEnabled();
                }
                else {
                    topDecorationEnabled = false;
                }
            }
            else {
                topDecorationEnabled = false;
            }
            // The loading state is not observed, so only a new model or a full invalidate (0x30)
            // refreshes it.
            if ((dirtyFlags & 0x30L) != 0L && mSwipeModel != null) {
                loadingState = mSwipeModel.loadingState;
            }
            else {
                loadingState = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData itemsLiveData;
                if (mSwipeModel != null) {
                    emptyStateModel = mSwipeModel.itemBindings;
                    itemsLiveData = mSwipeModel.itemsLiveData;
                }
                else {
                    emptyStateModel = null;
                    itemsLiveData = null;
                }
                // Observes the LiveData in slot 3, so each emitted value sets 0x8; getValue gives
                // null until a value has been set.
                this.updateLiveDataRegistration(0x3, itemsLiveData);
                if (itemsLiveData != null) {
                    items = (List) itemsLiveData.getValue();
                }
                else {
                    items = null;
                }
            }
            else {
                emptyStateModel = null;
                items = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ButtonState bottomDecoration;
                if (mSwipeModel != null) {
                    bottomDecoration = mSwipeModel.bottomDecoration;
                }
                else {
                    bottomDecoration = null;
                }
                // Slot 2 holds the bottom decoration, mirroring slot 0 above; a change sets 0x4.
                this.updateRegistration(0x2, bottomDecoration);
                if (bottomDecoration != null) {
                    bottomDecorationEnabled = bottomDecoration.isEnabled();
                }
                else {
                    bottomDecorationEnabled = false;
                }
            }
            else {
                bottomDecorationEnabled = false;
            }
        }
        else {
            // With none of these bits set (for example only 0x2), these defaults are never
            // applied, since each apply step below tests the same mask that read its value.
            loadingState = null;
            topDecorationEnabled = false;
            bottomDecorationEnabled = false;
            emptyStateModel = null;
            items = null;
        }

        if ((0x34L & dirtyFlags) != 0L) {
            // The bottom decoration's enabled state drives the recycler's visibility; a null model
            // or decoration gives false.
            ViewBindingsKt.layoutVisibleIf(this.recyclerView, bottomDecorationEnabled);
        }

        // Adapter config and items share mask 0x38 because both are read together above from the
        // model and its LiveData.
        if ((dirtyFlags & 0x38L) != 0L) {
            // set the adapter configuration and the items
            RecyclerBindingAdapters.bind(this.recyclerView, AlertStateMapper.toAdapterConfig(emptyStateModel), items, null, null);
        }

        if ((0x31L & dirtyFlags) != 0L) {
            // The top decoration's enabled state controls whether the included error layout's root
            // is shown.
            ViewBindingsKt.visibleIf(this.includedLayout.getRoot(), topDecorationEnabled);
        }

        if ((dirtyFlags & 0x30L) != 0L) {
            // Hands the loading state to the included layout as its item; with a null model this
            // passes null.
            this.includedLayout.setItem(loadingState);
        }

        // execute the binding
        this.includedLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // get the lock for this object
        synchronized (this) {
            // if the dirty flag has value or not (bitmasks)
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The included error layout counts too, so a pending change in it alone still reports
        // true.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, but every read and apply mask above contains it, so the next pass
            // refreshes every view; the included layout is invalidated separately.
            this.mDirtyFlags = 0x20L;
        }
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slots 0 to 3 match the registration indices used in executeBindings, and slot 1 is the
        // included error binding. Only a whole-object notification (property id 0) marks a bit and
        // returns true; any other property id returns false.
        boolean changed = false;
        switch (n) {
            case 0: {
                final Observable observable2 = (Observable) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final ErrorLayoutMd3Binding errorLayoutBinding = (ErrorLayoutMd3Binding) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                final Observable observable = (Observable) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                final LiveData notify = (LiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
            default: {
                // Unknown slots report no change.
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's bindings use the same lifecycle owner, which LiveData
        // observation depends on.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // 61 is the id setSwipeModel itself notifies; returning false for any other id tells the
        // caller the variable is not part of this layout.
        if (61 == n) {
            this.setSwipeModel((ClaimCategoriesViewModel)o);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setSwipeModel(@Nullable final ClaimCategoriesViewModel mSwipeModel) {
        this.mSwipeModel = mSwipeModel;
        synchronized (this) {
            // Bit 0x10 appears in all four read masks, so a new model re-reads every value and
            // re-registers the decoration and LiveData observers against it.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }
}
