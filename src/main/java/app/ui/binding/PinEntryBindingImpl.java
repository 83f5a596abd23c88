/*
 * PIN entry binding that only tracks pending work: invalidateAll sets 0x1 and executeBindings
 * clears it. The title text view and the PIN view passed to the constructor are stored by the base
 * and are not updated from data here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import au.com.valdevan.features.authentication.ui.PinView;

import com.google.android.material.textview.MaterialTextView;

public final class PinEntryBindingImpl extends PinEntryBinding {

    /**
     * Maps the title and PIN view ids to binding slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.pin_title, 1);
        sViewsWithIds.put(R.id.pin_entry, 2);
    }

    public PinEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialTextView textTitle, PinView viewPin) {
        super(bindingComponent, root, textTitle, viewPin);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields, so field changes are refused.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id is reported as set even though nothing is stored.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
