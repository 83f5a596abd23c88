/*
 * Binding for a layout that holds a navigation host view and has no bound expressions. It tracks
 * only whether invalidateAll has marked it dirty, and executeBindings clears that mark without
 * touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SingleViewBinding2 extends DataBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The nav_host_fragment id goes to binding slot 1.
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }
    /**
     * Zero until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    public SingleViewBinding2(final int localFieldCount, final View root, final Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Returns true for every index while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
