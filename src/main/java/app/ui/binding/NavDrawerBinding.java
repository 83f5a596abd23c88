/*
 * Drawer binding that binds no data. Seven view ids are mapped to slots for lookup, setVariable
 * accepts any id and stores nothing, and the only state is the 0x1 flag. invalidateAll sets that
 * flag and executeBindings clears it. The constructor passes its coordinators, drawer, navigation
 * view and divider to the base unchanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class NavDrawerBinding extends MainDrawerBinding {

    /**
     * Seven view ids mapped to binding slots 1 to 7, starting with the main coordinator. The
     * numeric id is used as it stands.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.main_coordinator, 1);
        sViewsWithIds.put(R.id.snackbar_coordinator, 2);
        sViewsWithIds.put(R.id.nav_header, 3);
        sViewsWithIds.put(R.id.nav_host_fragment_container, 4);
        sViewsWithIds.put(R.id.navigation_view, 5);
        sViewsWithIds.put(R.id.auth_progress, 6);
        sViewsWithIds.put(2131362385, 7);
    }

    public NavDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CoordinatorLayout contextualparent,
            CoordinatorLayout parent, DrawerLayout drawer, NavigationView navViewHorz, View divider) {
        // contextualparent and parent keep their positions in the base call, so the argument order
        // decides which coordinator field each becomes.
        super(bindingComponent, root, contextualparent, parent, drawer, navViewHorz, divider);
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
        // Nothing is observed, so every field change returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is reported as set, and the value is dropped.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, and no view is written.
            mDirtyFlags = 0L;
        }
    }
}
