/*
 * Binding for a toolbar screen, built on ScreenWithToolbarBinding, that binds no variables. A pass
 * only clears the single full-rebind bit set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarScreenBinding2 extends ScreenWithToolbarBinding {

    /**
     * Maps four view ids to slots 1 to 4 of the binding array; two of the ids are given as raw
     * numbers.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363008, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.contact_us_scroll_view, 3);
        VIEW_IDS.put(2131362484, 4);
    }

    public long dirtyFlags;

    public ToolbarScreenBinding2(@Nullable final androidx.databinding.DataBindingComponent component, final View view, final FrameLayout contentFrame,
            final CoordinatorLayout coordinatorLayout, final MaterialToolbar toolbar) {
        super(component, view, contentFrame, coordinatorLayout, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is bound; only the pending bit is cleared.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any state with bit 1, so hasPendingBindings stays true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Any id reports success and nothing is stored.
        return true;
    }
}
