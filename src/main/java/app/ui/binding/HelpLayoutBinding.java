/*
 * Wraps the help row's root and its button, which the caller passes in rather than having them
 * looked up. The dirty flag only records whether a pass is due: invalidateAll sets it and asks for
 * a rebind, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The help row that the claims landing and claim details screens include (helpLayout): one help
 * button and no bound variables.
 */
public final class HelpLayoutBinding extends ViewDataBinding {
    /**
     * Stays 0 until invalidateAll runs, because the constructor never sets it. It is read and
     * written only under the binding's lock.
     */
    public long dirtyFlags;

    public final View helpButton;

    public HelpLayoutBinding(@Nullable final DataBindingComponent component, @NonNull final View root, @NonNull final View helpButton) {
        super(component, root, 0);
        this.helpButton = helpButton;
    }

    /**
     * Clearing the flag is the whole pass. No data reaches helpButton.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return true;
    }
}
