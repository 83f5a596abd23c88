/*
 * Binds a titled radio item that has no variables. invalidateAll sets bit 1, and the next pass
 * puts one fixed resource id into the subtitle view and leaves the title and radio button alone.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;

import app.ui2.ViewBindingsKt;

import com.google.android.material.textview.MaterialTextView;

public final class RadioLabelBinding extends TitledRadioBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Zero after construction, so nothing binds until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.radio_item_title, 2);
        sViewsWithIds.put(R.id.triple_body, 3);
        sViewsWithIds.put(R.id.radio_item_button, 4);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int resId = 0;
        // Without bit 1 the id stays 0 and the subtitle is not touched.
        if ((flags & 0x1L) != 0L) {
            resId = 2132017457;
        }

        if ((flags & 0x1L) != 0L) {
            ViewBindingsKt.setResource(this.subtitleView, resId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every id is reported as handled, but nothing is stored.
        return true;
    }

    public RadioLabelBinding(DataBindingComponent bindingComponent, View root, MaterialTextView titleView,
                             MaterialTextView subtitleView, RadioButton radioButton) {
        // Views arrive as title, then subtitle, then radio button, in the base constructor's
        // order.
        super(bindingComponent, root, titleView, subtitleView, radioButton);
    }
}
