/*
 * Binds three text views and has no variables. setVariable accepts any id without storing it,
 * executeBindings only clears the dirty flags, and invalidateAll marks one bit and requests a
 * rebind, so a pass never changes the texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class FeedHeaderBinding extends TextTripleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero until invalidateAll runs; the constructor does not call it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.triple_title, 1);
        sViewsWithIds.put(R.id.triple_body, 2);
        sViewsWithIds.put(R.id.triple_footnote, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public final boolean setVariable(int i2, Object obj) {
        // Returns true for every id although nothing is stored.
        return true;
    }

    public FeedHeaderBinding(DataBindingComponent bindingComponent, View root, TextView text1, TextView text2, TextView view3) {
        super(bindingComponent, root, text1, text2, view3);
    }

}
