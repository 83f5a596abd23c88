/*
 * Holds a toolbar and collapsing-toolbar layout with no bound values, so its binding cycle only
 * tracks whether a rebind is pending. invalidateAll sets the one dirty bit and requests a rebind;
 * executeBindings just clears it, which makes hasPendingBindings false again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;

public final class CoordinatorToolbarListBinding extends ToolbarLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 name the app bar, collapsing toolbar, toolbar and container, none of which
        // has a bound value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    // bit 0: rebind everything
    public long mDirtyFlags;

    public CoordinatorToolbarListBinding(final DataBindingComponent dataBindingComponent, final View view, final CoordinatorLayout coordinatorLayout, final MaterialToolbar materialToolbar) {
        super(dataBindingComponent, view, coordinatorLayout, materialToolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the bit under the lock is all a pass does, and that is what ends the
            // pending state seen by hasPendingBindings.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Every variable id reports success without being stored, because this layout binds none.
        return true;
    }
}
