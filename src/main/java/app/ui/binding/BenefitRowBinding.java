/*
 * Binding for a row layout with three text views and an image. It declares no variables, so its
 * work is only dirty-flag bookkeeping. The static table maps four view ids to binding slots 1 to
 * 4. invalidateAll raises a single flag and requests a rebind, and executeBindings simply clears
 * that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class BenefitRowBinding extends TextImageBinding {
    /**
     * Maps each view id to its index in the bindings array and is filled once when the class
     * loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending; it is read and written only under this object's
     * lock.
     */
    public long mDirtyFlags;

    static {
        final SparseIntArray viewIDs = VIEW_IDS;
        viewIDs.put(R.id.claim_field_title, 1);
        viewIDs.put(R.id.claim_field_subtitle, 2);
        viewIDs.put(R.id.claim_field_value, 3);
        viewIDs.put(R.id.claim_field_icon, 4);
    }

    public BenefitRowBinding(final DataBindingComponent bindingComponent, final View view, final TextView textView, final TextView textView2, final TextView textView3, final ImageView imageView) {
        super(bindingComponent, view, textView, textView2, textView3, imageView);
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

    /**
     * Returns true for any variableId without storing the value, since this layout has no
     * variables to set.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
