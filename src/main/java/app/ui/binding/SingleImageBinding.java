/*
 * Binding for a layout with a single ImageView and nothing to bind. No variables are stored and no
 * observable slots exist, and executeBindings only clears the flag that invalidateAll sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleImageBinding extends ViewDataBinding {

    /**
     * Left at its default 0 because the constructor never calls invalidateAll, so
     * hasPendingBindings is false until something invalidates.
     */
    public long mDirtyFlags;
    // views
    public final ImageView imageView;

    public SingleImageBinding(DataBindingComponent bindingComponent, View root
        , ImageView imageView
    ) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports every id as set even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
