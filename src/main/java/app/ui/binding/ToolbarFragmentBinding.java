/*
 * Binds a toolbar screen with a title view and scroll content, extending
 * CoordinatorToolbarBinding2 and passing its views through in the same argument order. It declares
 * no variables, so its binding cycle is a single dirty bit that invalidateAll sets and
 * executeBindings clears, and no view is ever updated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarFragmentBinding extends CoordinatorToolbarBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Maps ids to slots 1 to 4; the last entry uses a numeric resource id rather than an R
        // reference.
        VIEW_IDS.put(R.id.app_bar, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.contact_us_scroll_view, 3);
        VIEW_IDS.put(2131362583, 4);
    }

    public long mDirtyFlags;

    public ToolbarFragmentBinding(View root,
                                  TextView titleView,
                                  CoordinatorLayout coordinatorLayout,
                                  DataBindingComponent bindingComponent,
                                  MaterialToolbar toolbar) {
        super(root, titleView, coordinatorLayout, bindingComponent, toolbar);
    }


    @Override
    public final void invalidateAll() {
        // The lock pairs with hasPendingBindings and executeBindings, which read and clear the
        // same flag.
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
        // Returns true for any id, with nothing stored.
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
