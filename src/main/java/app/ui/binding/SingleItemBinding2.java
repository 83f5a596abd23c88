/*
 * Minimal item binding with no variables. invalidateAll sets dirty bit 0x1 and requests a rebind,
 * and executeBindings only clears it, so this class never writes to a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SingleItemBinding2 extends CardBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    static {
        // Maps a single view id to slot 1.
        viewIds.put(2131362375, 1);
    }
    /**
     * Passes its arguments straight to CardBindingBase and does not call invalidateAll, so
     * dirtyFlags starts at 0.
     */
    public SingleItemBinding2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
