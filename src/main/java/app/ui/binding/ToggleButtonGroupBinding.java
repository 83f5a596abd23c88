/*
 * Concrete binding for a toggle-button group with no bound expressions. The group view arrives
 * through the constructor, invalidateAll sets one dirty bit and requests a rebind, and
 * executeBindings only clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleButtonGroupBinding extends ToggleGroupBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-to-slot table that puts two view ids at slots 1 and 2.
        sViewsWithIds.put(2131363065, 1);
        sViewsWithIds.put(2131363066, 2);
    }
    public long mDirtyFlags;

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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Accepts every index and stores nothing, since nothing here reads variables.
        return true;
    }

    public ToggleButtonGroupBinding(final DataBindingComponent bindingComponent, final View root, final MaterialButtonToggleGroup toggleGroup) {
        super(bindingComponent, root, toggleGroup);
    }

}
