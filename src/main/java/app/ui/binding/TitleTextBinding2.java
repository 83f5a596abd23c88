/*
 * Binding for a layout with no variables or observed members. invalidateAll sets bit 0x1 and
 * requests a rebind, hasPendingBindings reports that bit, and executeBindings clears it without
 * touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class TitleTextBinding2 extends SingleTextBinding5 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    static {
        // The spacer text view is mapped to slot 1 by id.
        sViewsWithIds.put(R.id.item_spacer_text, 1);
    }

    /**
     * The constructor neither sets bits nor schedules a rebind, so hasPendingBindings stays false
     * until invalidateAll is called.
     */
    public TitleTextBinding2(DataBindingComponent bindingComponent, View root, AppCompatTextView title) {
        super(bindingComponent, root, title);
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
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every id is reported as set, but no field is stored.
     */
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
