/*
 * Binding for a layout with one indexed view and no variables or observed fields. Its only state
 * is a single dirty bit: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SingleViewBinding extends BindingBase {

    public long dirtyFlags;
    /**
     * Maps the nav_host_fragment view id to slot 1; slot 0 is the root.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.nav_host_fragment, 1);
    }

    public SingleViewBinding(final int localFieldCount, final View root, final Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing to bind selectively.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and ignores the value.
        return true;
    }

}
