/*
 * Concrete binding for the image and text pair, and it binds no data. setVariable accepts any id,
 * onFieldChange reports no change, and executeBindings only clears mDirtyFlags. The flags still
 * follow the ViewDataBinding cycle: invalidateAll sets bit 1 and requests a rebind, and
 * hasPendingBindings stays true until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ImageTextPairImplBinding extends ImageTextPairBinding {
    /**
     * Maps the four view ids to slots 1 to 4. The constructor here receives views that have
     * already been resolved.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.pair_image_end, 1);
        sViewsWithIds.put(R.id.pair_image_start, 2);
        sViewsWithIds.put(R.id.pair_subtitle_text, 3);
        sViewsWithIds.put(R.id.item_title_text, 4);
    }

    public ImageTextPairImplBinding(DataBindingComponent bindingComponent, View root, ImageView imageEnd, ImageView imageStart, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, imageEnd, imageStart, subtitleText, titleText);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to apply, clearing the flags under the lock is what ends the pending
            // state.
            this.mDirtyFlags = 0L;
            return;
        }
    }
}
