/*
 * Binding for a screen with a content frame, a coordinator layout and a toolbar, and no variables
 * to bind. It tracks only one full-rebind bit, so hasPendingBindings reports an outstanding
 * invalidateAll until the next pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class CoordinatorToolbarBinding extends ScreenWithToolbarBinding {

    public long dirtyFlags;

    public CoordinatorToolbarBinding(@Nullable final androidx.databinding.DataBindingComponent component, final View view, final FrameLayout contentFrame, final CoordinatorLayout coordinatorLayout, final MaterialToolbar toolbar) {
        super(component, view, contentFrame, coordinatorLayout, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is bound here; a pass only clears the pending bit.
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
            // Overwrites the mask with bit 1 so the next executeBindings has something to clear.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Any id reports success and nothing is stored.
        return true;
    }
}
