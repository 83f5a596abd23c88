package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of item_benefits_unknown, the feed's row for a benefit of an unknown kind: it holds no
 * variables or views; binding only clears the flags, and every variable id is accepted and ignored.
 */
public final class UnknownBenefitBinding extends ViewDataBinding {

    public long dirtyFlags;

    public UnknownBenefitBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        return true;
    }

    /** Inflates item_benefits_unknown (the generated static inflate). */
    public static UnknownBenefitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.item_benefits_unknown, root, attachToRoot);
    }
}
