/*
 * A binding with no variables or bound views: its one dirty bit only tracks whether a rebind was
 * requested, and executeBindings just clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class StubBinding extends ViewDataBinding  {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public long dirtyFlags;

    public StubBinding(final int i, final View view, final Object o) {
        // Arguments reach the base class as component o, root view and i local observable slots.
        super(o, view, i);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is all a pass does, so hasPendingBindings is true only between
            // invalidateAll and the next pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Every id is reported as handled and then ignored.
        return true;
    }

    /** Inflates item_small_divider (the generated static inflate). */
    public static StubBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.item_small_divider, root, attachToRoot);
    }
}
