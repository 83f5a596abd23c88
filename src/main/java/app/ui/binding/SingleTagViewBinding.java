package app.ui.binding;

import android.view.View;

import androidx.databinding.z_2;

/**
 * Layout with no variables. The root view's tag is cleared once in the constructor.
 */
public final class SingleTagViewBinding extends z_2
{
    public static final int sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = 0;
    }

    public SingleTagViewBinding(final View view) {
        super(0, view, null);
        // g() replaces this with the single bit 1 before the constructor returns.
        this.mDirtyFlags = -1L;
        ((View)i(view, 1, null, null)[0]).setTag(null);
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
        // Any variable id is accepted and ignored.
        return true;
    }
}
