/*
 * Drawer binding for the settings screen that carries no data. The id table maps seven views to
 * slots, setVariable reports any id as set without storing it, and the sole dirty bit 0x1 goes on
 * in invalidateAll and off in executeBindings. The constructor hands its five views to the base
 * exactly as received.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class SettingsDrawerBinding extends MainDrawerBinding {

    /**
     * Seven view ids mapped to binding slots 1 to 7. The numeric ids are used as they stand.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.main_coordinator, 1);
        sViewsWithIds.put(2131362629, 2);
        sViewsWithIds.put(R.id.snackbar_coordinator, 3);
        sViewsWithIds.put(R.id.nav_header, 4);
        sViewsWithIds.put(R.id.nav_host_fragment_container, 5);
        sViewsWithIds.put(R.id.auth_progress, 6);
        sViewsWithIds.put(2131362385, 7);
    }

    public SettingsDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CoordinatorLayout contextualparent,
            CoordinatorLayout parent, DrawerLayout drawer, NavigationView navViewHorz, View divider) {
        // The argument order matches the base's parameters, so contextualparent and parent must
        // not be swapped.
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
        // With no observables, each reported field change returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Always true, and the value is discarded.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass consists only of clearing the flag.
            mDirtyFlags = 0L;
        }
    }
}
