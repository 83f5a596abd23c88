/*
 * Binding for a text-only layout that binds no data. Its only view comes from TextOnlyBinding,
 * setVariable accepts any id without storing anything, and onFieldChange reports no change.
 * invalidateAll sets a dirty bit and requests a rebind, and executeBindings only clears that bit,
 * so hasPendingBindings is true only between the two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ErrorTextBinding extends TextOnlyBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(2131362464, 1);
            sViewsWithIds.put(2131362503, 2);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The text view arrives already looked up, so this constructor neither calls mapBindings nor
     * clears any view tags.
     */
    public ErrorTextBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }
}
