/*
 * Concrete toolbar-card binding whose only bound value is the toolbar title. invalidateAll sets
 * flag 0x1, and executeBindings clears it and passes a fixed resource value to
 * setToolbarTitleResource. setVariable returns true without storing anything, and onFieldChange
 * always reports no change.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.R;

public final class ToolbarCardBindingImpl extends ToolbarCardBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Pairs cardView with slot 2 and recyclerView with slot 3.
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * The constructor does not call invalidateAll, so mDirtyFlags stays 0 and no title is set
     * until invalidateAll runs.
     */
    public ToolbarCardBindingImpl(DataBindingComponent bindingComponent, View root
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.appbar.MaterialToolbar toolbar
        ) {
        super(bindingComponent, root
            , cardView
            , recyclerView
            , toolbar
            );
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int toolbarTitle = 0;

        long dirtyFlagsOrNot0x1 = dirtyFlags & 0x1L;
        // toolbarTitle stays 0 unless flag 0x1 is set, and the same mask gates the call below, so
        // 0 is never passed.
        if (dirtyFlagsOrNot0x1 != 0) {
            toolbarTitle = 2132017462;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.ui2.ViewBindingsKt.setToolbarTitleResource(this.toolbar, toolbarTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
