/*
 * A data binding for a layout with no variables or observed fields. Any invalidation sets a single
 * dirty bit and asks for a rebind, and the rebind only clears that bit. setVariable accepts every
 * id without storing it, and onFieldChange reports no change.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables around the chat screen's fragment container. One pending flag is
 * tracked, and executeBindings updates no views.
 */
public final class ActivityNibbyContainerBinding extends ViewDataBinding {

    public long mDirtyFlags;

    public ActivityNibbyContainerBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 tells the base class that this binding has no local observable fields to
        // register.
        super(bindingComponent, root, 0);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
