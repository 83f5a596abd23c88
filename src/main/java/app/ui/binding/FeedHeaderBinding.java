package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.g_2;

/**
 * Has no bound variables. c only clears the dirty flags, and q reports every id as handled without
 * storing it.
 */
public final class FeedHeaderBinding extends TextTripleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131361846, 1);
        sViewsWithIds.put(2131361844, 2);
        sViewsWithIds.put(2131361848, 3);
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // The single bit marks a pending pass, so f reports work until c clears it.
            this.mDirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean j(int i2, int i3, Object obj) {
        return false;
    }

    @Override
    public final boolean q(int i2, Object obj) {
        return true;
    }

    public FeedHeaderBinding(g_2 bindingComponent, View root, TextView text1, TextView text2, TextView view3) {
        super(bindingComponent, root, text1, text2, view3);
    }

}
