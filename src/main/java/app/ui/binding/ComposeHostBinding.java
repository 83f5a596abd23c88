/*
 * Wraps a layout whose only view is a Compose host and binds no data. Any variable id is reported
 * as accepted and then dropped, no observable is watched, and executing bindings only clears the
 * dirty flag. invalidateAll sets that flag and requests a rebind, so hasPendingBindings is true
 * only between that call and the next execution.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ComposeHostBinding extends ViewDataBinding {
    /**
     * Guarded by this object's monitor; zero means no binding pass is pending.
     */
    public long mDirtyFlags;

    public final ComposeView composeView;

    public ComposeHostBinding(DataBindingComponent _bindingComponent, View _root,
            ComposeView composeView) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
