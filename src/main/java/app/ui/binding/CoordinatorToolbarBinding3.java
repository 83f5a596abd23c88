/*
 * Sets a toolbar title from a fixed string resource when a rebind-all pass runs, and takes no
 * variables. The only dirty bit is the one set by invalidateAll; executeBindings reads and clears
 * it under the object's lock and applies the title only when it was set.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;

public final class CoordinatorToolbarBinding3 extends ToolbarScreenBinding3 {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Gives ids to slots 2 to 4 for views that carry no bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(2131362583, 4);
    }

    // bit 0: rebind everything
    public long mDirtyFlags;

    public CoordinatorToolbarBinding3(final DataBindingComponent dataBindingComponent, final View view, final CoordinatorLayout coordinatorLayout, final MaterialToolbar materialToolbar) {
        super(dataBindingComponent, view, coordinatorLayout, materialToolbar);
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final long titleDirty = mDirtyFlags & 0x1L;
        // The resource is chosen only when bit 0 is set, and 0 otherwise. The title is applied
        // under the same condition, so the 0 is never passed on.
        final int toolbar_title = titleDirty != 0L ? 2132017355 : 0;
        if (titleDirty != 0L) {
            ViewBindingsKt.setToolbarTitleResource(this.toolbar, toolbar_title);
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
            // Once this is set, the next executeBindings reapplies the title; with no call here,
            // the title is never set by this class.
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
