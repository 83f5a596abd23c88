/*
 * Binding for a single TextView with no variables: a full rebind sets the text from one fixed
 * string resource, and nothing else changes it.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SingleTextBinding3 extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public long dirtyFlags;
    public final TextView textView;

    public SingleTextBinding3(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View view, @NonNull final TextView textView) {
        // No local fields are observed.
        super(component, view, 0);
        this.textView = textView;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 1 exists and only invalidateAll sets it, so any pass with a clear mask leaves
        // the text untouched.
        final long textDirty = dirtyFlags & 0x1L;
        int defaultText = 0;
        if (textDirty != 0x0L) {
            // A fixed resource id, applied only when bit 1 was set.
            defaultText = 2132018172;
        }
        if (textDirty != 0x0L) {
            ViewBindingsKt.setTextResource(this.textView, defaultText);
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
        // No field is observed, so no change is ever recorded.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Accepts any id without storing it, so a caller never sees a rejection.
        return true;
    }
}
