/*
 * Drawer screen binding with no bindable variables. View lookups come from the id table, and
 * setVariable accepts any id without storing it. The single dirty bit 0x1 set by invalidateAll is
 * cleared by executeBindings without touching any view. The five views given to the constructor go
 * straight to the base class in the order received.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class HomeDrawerBinding extends MainDrawerBinding {

    /**
     * Nine view ids mapped to binding slots 1 to 9. The numeric ids are used as they stand,
     * alongside the named resource ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362203, 1);
        sViewsWithIds.put(R.id.main_coordinator, 2);
        sViewsWithIds.put(R.id.navigation_view, 3);
        sViewsWithIds.put(R.id.snackbar_coordinator, 4);
        sViewsWithIds.put(R.id.nav_header, 5);
        sViewsWithIds.put(R.id.nav_host_fragment_container, 6);
        sViewsWithIds.put(R.id.auth_progress, 7);
        sViewsWithIds.put(2131362385, 8);
        sViewsWithIds.put(2131362629, 9);
    }

    public HomeDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CoordinatorLayout cardcontextparent,
            CoordinatorLayout contextualparent, DrawerLayout drawer, NavigationView navViewHorz, View divider) {
        // cardcontextparent and contextualparent fill the base's first and second coordinator
        // parameters, so swapping them swaps the two coordinators.
        super(bindingComponent, root, cardcontextparent, contextualparent, drawer, navViewHorz, divider);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observables are registered, so any reported field change is refused.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every id, including ids this layout has no variable for, and keeps no
        // value.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; there is no view update to perform.
            mDirtyFlags = 0L;
        }
    }
}
