package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.z_2;

/**
 * Same as SingleTagViewBinding, but the constructor's cast requires the view mapped at index 0 to
 * be a LinearLayout. Any other type throws ClassCastException.
 */
public final class LinearTagBinding extends z_2
{
    public static final int sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = 0;
    }

    public LinearTagBinding(final View view) {
        super(0, view, null);
        // g() below replaces this with bit 1 before the constructor returns.
        this.mDirtyFlags = -1L;
        ((LinearLayout)i(view, 1, null, null)[0]).setTag(null);
        this.p(view);
        this.g();
    }

    @Override
    public void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void g() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.l();
    }

    @Override
    public boolean j(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public boolean q(final int variableId, final Object value) {
        return true;
    }
}
