/*
 * Variable-free binding on CardBindingBase whose executeBindings only clears a single dirty bit.
 * invalidateAll sets that bit and asks for a rebind, so hasPendingBindings is true in between.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SpacerBinding extends CardBindingBase
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Registers one view id at slot 1 of the mapped views.
        sViewsWithIds.put(2131362090, 1);
    }

    public SpacerBinding(final int localFieldCount, final View view, final Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        return true;
    }
}
