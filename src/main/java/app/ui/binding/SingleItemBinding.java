/*
 * Binding for a layout with a single container view and no variables. Its only work is marking
 * itself dirty in invalidateAll and clearing that mark in executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SingleItemBinding extends BaseLayoutBinding {
    /**
     * Maps the container's id to binding slot 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(R.id.container, 1);
    }

    /**
     * Arguments pass straight up in BaseLayoutBinding's order: field count, root view, binding
     * component.
     */
    public SingleItemBinding(final int localFieldCount, final View view, final Object bindingComponent) {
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
            final long mDirtyFlags = this.mDirtyFlags;
            return mDirtyFlags != 0L;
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
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
