/*
 * Binding for the text_view layout that exposes its TextView and binds nothing. The single dirty
 * bit only lets hasPendingBindings report an outstanding invalidateAll until the next
 * executeBindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import au.com.valdevan.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextViewBinding extends androidx.databinding.ViewDataBinding {

    public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through the data-binding framework with its default component; with
        // attachToRoot false, root only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.text_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public long dirtyFlags;

    public static final int DEFAULT_VALUE = 0;

    public final TextView textView;

    public TextViewBinding(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View view, @NonNull final TextView textView) {
        // No local fields are observed.
        super(component, view, 0);
        this.textView = textView;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit is the whole pass; no view property is set.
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
            // Bit 1 marks a pending pass until executeBindings clears it.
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
        // Any id reports success and nothing is stored.
        return true;
    }
}
