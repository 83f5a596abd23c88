package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout with no variables. The root view's tag is cleared once in the constructor.
 */
public final class SingleTagViewBinding extends ViewDataBinding
{
    public static final int sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = 0;
    }

    public SingleTagViewBinding(final View view) {
        super(null, view, 0);
        // g() replaces this with the single bit 1 before the constructor returns.
        this.mDirtyFlags = -1L;
        ((View)mapBindings(null, view, 1, null, null)[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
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
            return this.mDirtyFlags != 0L;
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

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Any variable id is accepted and ignored.
        return true;
    }
}
