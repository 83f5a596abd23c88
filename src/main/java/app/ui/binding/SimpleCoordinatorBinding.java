/*
 * Binding for a coordinator layout with a container and an overlay container that has no variables
 * or bound values. invalidateAll sets a single flag, and executeBindings only clears it again, so
 * the views it inherits are never changed by a binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

public final class SimpleCoordinatorBinding extends AbstractCoordinatorBinding  {

    /**
     * The table maps the app bar container, container and global container ids to slots 1 to 3;
     * this class does not read it.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.containerAppBar, 1);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.container, 2);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.global_container, 3);
    }

    /**
     * Passes the views through unchanged; it neither clears tags nor calls invalidateAll.
     */
    public SimpleCoordinatorBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout coordinator,
        FrameLayout container, FrameLayout globalContainer) {
        super(bindingComponent, root, coordinator, container, globalContainer);
    }

    /**
     * Bit 0x1 is only a marker that keeps hasPendingBindings true until the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view is touched.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
