/*
 * Binding for a two-line label inside a LinearLayout that sets one fixed string resource on both
 * text views whenever it is invalidated. It has no variables or observed fields. invalidateAll
 * sets bit 1 and requests a rebind, and executeBindings applies the resource only when that bit
 * was set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui2.ViewBindingsKt;

public final class LabelPairBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final LinearLayout container;
    public long mDirtyFlags;
    public final TextView subtitleView;
    public final TextView titleView;

    public LabelPairBinding(final DataBindingComponent bindingComponent, final View view, final LinearLayout container, final TextView titleView, final TextView subtitleView) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 1 is ever set, so a pass with flags 0 changes neither view.
        final long changed = 1L & mDirtyFlags;
        int resId = 0;
        if (changed != 0L) {
            // Both views get this same resource id. resId stays 0 otherwise, but it is then never
            // used, because the update below needs the same bit.
            resId = R.string.phone_numbers_title;
        }
        if (changed != 0L) {
            ViewBindingsKt.setTextResource(this.titleView, resId);
            ViewBindingsKt.setTextResource(this.subtitleView, resId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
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

    /**
     * Accepts any variable id without storing anything.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
