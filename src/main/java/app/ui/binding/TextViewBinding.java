package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds one TextView with no bound variables. c() only clears the dirty flags, so the text is
 * never set from here.
 */
public final class TextViewBinding extends androidx.databinding.z_2 {
    public long dirtyFlags;

    public static final int DEFAULT_VALUE = 0;

    public final TextView textView;

    public TextViewBinding(@Nullable final androidx.databinding.g_2 component, @NonNull final View view, @NonNull final TextView textView) {
        super(0, view, component);
        this.textView = textView;
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // Bit 1 marks a pending pass that c() simply clears.
            this.dirtyFlags = 1L;
        }
        this.l();
    }

    @Override
    public final boolean j(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean q(final int variableId, final Object value) {
        return true;
    }
}
