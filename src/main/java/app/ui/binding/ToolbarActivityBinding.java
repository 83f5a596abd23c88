/*
 * Binds a toolbar layout that has no variables, built on ToolbarBaseBinding2 with the coordinator
 * layout and toolbar passed straight through. Its binding cycle only tracks one dirty bit:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarActivityBinding extends ToolbarBaseBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Maps the app bar, collapsing toolbar, toolbar and container ids to binding slots 1 to 4.
        VIEW_IDS.put(R.id.app_bar, 1);
        VIEW_IDS.put(R.id.collapsing_toolbar, 2);
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.container, 4);
    }

    public long mDirtyFlags;

    public ToolbarActivityBinding(
            DataBindingComponent bindingComponent, View root,
            CoordinatorLayout coordinatorLayout,
            MaterialToolbar toolbar
    ) {
        super(bindingComponent, root, coordinatorLayout, toolbar);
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
        // Every id is reported as set, although no variable exists to store it.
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
