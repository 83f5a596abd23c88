/*
 * Fills two labels and a button with fixed string resources. invalidateAll sets bit 1 and requests
 * a rebind, and executeBindings then applies the three resource ids. There are no variables, so
 * setVariable accepts any id without storing anything and no field is observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui2.ViewBindingsKt;

import com.google.android.material.button.MaterialButton;

public final class LabelPairButtonImplBinding extends LabelPairButtonBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Zero after construction, and the constructor does not call invalidateAll, so the texts are
     * applied only after invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.error_layout_icon, 4);
    }

    public LabelPairButtonImplBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, MaterialButton materialButton) {
        super(dataBindingComponent, view, textView, textView2, materialButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is the only flag ever set, and only invalidateAll sets it. When it is clear, all
        // three ids stay 0 and no view is touched.
        long dirty = flags & 1L;
        int secondLabelRes;
        int buttonRes;
        int firstLabelRes;
        if (dirty != 0L) {
            // The two labels get numeric resource ids, and the button gets
            // R.string.retry_error_button.
            secondLabelRes = 2132017210;
            buttonRes = R.string.retry_error_button;
            firstLabelRes = 2132017209;
        } else {
            secondLabelRes = 0;
            buttonRes = 0;
            firstLabelRes = 0;
        }
        if (dirty != 0L) {
            // The same three ids are applied again on every full pass.
            ViewBindingsKt.setResource(this.firstLabel, firstLabelRes);
            ViewBindingsKt.setResource(this.secondLabel, secondLabelRes);
            ViewBindingsKt.setResource(this.actionButton, buttonRes);
        }
    }
}
