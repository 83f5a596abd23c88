/*
 * Binds a layout holding one TextView, with no variables and no observed fields, so
 * executeBindings only clears the pending flag and never writes to the view. invalidateAll sets
 * the flag to 1 and asks for a rebind. hasPendingBindings reports true until the next
 * executeBindings clears it. inflate builds this binding from the item_text layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class CaptionBinding2 extends ViewDataBinding {
    public static final int NONE;

    public long dirtyFlags;

    public final TextView textView;

    static {
        NONE = 0;
    }

    public CaptionBinding2(DataBindingComponent component, View view, TextView textView) {
        // The 0 tells ViewDataBinding there are no observable fields to track, which matches
        // onFieldChange returning false for every change.
        super(component, view, 0);
        this.textView = textView;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                return this.dirtyFlags != 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i7, Object obj, int i10) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i7, Object obj) {
        return true;
    }

    /** Inflates item_text (the generated static inflate). */
    public static CaptionBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.item_text, root, attachToRoot);
    }
}
