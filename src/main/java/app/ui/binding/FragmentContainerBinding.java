/*
 * Binds a layout holding a single FragmentContainerView and declares no variables, so its binding
 * cycle only tracks whether a rebind was requested. invalidateAll sets the one dirty bit,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.ViewDataBinding;

public final class FragmentContainerBinding extends ViewDataBinding {

    public long mDirtyFlags;

    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root,
                                    FragmentContainerView fragmentContainer
                                    ) {
        // The 0 means there are no observable local fields.
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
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
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            return mDirtyFlags != 0;
        }
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so callers see any variable as accepted even though nothing
        // is stored.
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
