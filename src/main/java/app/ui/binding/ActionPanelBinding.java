/*
 * Maps the views of one or more root views into slots, hands them to the base constructor and then
 * keeps one Boolean, selected, in step with visibility. Setting selected marks bit 0x1 dirty and
 * requests a rebind. executeBindings later reads the flag and shows either the root layout or the
 * button bar, never both. invalidateAll marks bit 0x2, so the first pass also applies the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui2.ViewBindingsKt;

import com.google.android.material.button.MaterialButton;

public final class ActionPanelBinding extends ActionButtonsBinding {

    /**
     * Sends six views, looked up by id, to slots 2 to 7 of the bindings array; slots 0 and 1 are
     * not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending before any setter runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362347, 2);
        sViewsWithIds.put(2131363004, 3);
        sViewsWithIds.put(2131362974, 4);
        sViewsWithIds.put(2131362975, 5);
        sViewsWithIds.put(2131363005, 6);
        sViewsWithIds.put(2131362348, 7);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are read and cleared together under the lock. A setter on another thread either
        // lands before the read or sets a bit for the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean selected = this.mSelected;
        boolean isSelected = false;
        boolean isNotSelected = false;

        if ((flags & 0x3L) != 0L) {
            // safeUnbox turns null into false, so a null selected shows the root layout and hides
            // the bar. Example: setSelected(true) gives isSelected true and isNotSelected false,
            // so only the bar is shown.
            isSelected = safeUnbox(selected);
            isNotSelected = !isSelected;
        }

        if ((flags & 0x3L) != 0L) {
            ViewBindingsKt.setShown(this.rootLayout, isNotSelected);
            ViewBindingsKt.setShown(this.buttonBar, isSelected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces any pending bits. 0x2 falls inside the 0x3
            // mask, so the pass still applies the current selected value.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable id 54 is the only one handled; any other id returns false.
        if (54 == variableId) {
            this.setSelected((Boolean) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setSelected(Boolean value) {
        this.mSelected = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Listeners of property 54 are notified at once, but the views change only when
        // executeBindings runs later.
        this.notifyPropertyChanged(54);
        this.requestRebind();
    }

    public ActionPanelBinding(View[] roots) {
        this(roots, mapRoots(roots));
    }

    // Collects the views of every root into one array before the super constructor runs
    private static Object[] mapRoots(View[] roots) {
        // Asks for 8 slots, one for each view passed to the base constructor, and passes no
        // included layouts.
        return mapBindings(null, roots, 8, null, sViewsWithIds);
    }

    private ActionPanelBinding(View[] roots, Object[] bindings) {
        // Slot order does not follow field order. Slot 1 is the root layout and slot 0 the bar.
        // Slots 2 and 7 are the primary and secondary buttons, and slots 4, 5, 3 and 6 are
        // buttonOne to buttonFour.
        super(null, roots[0],
                (MaterialButton) bindings[2],
                (MaterialButton) bindings[7],
                (ConstraintLayout) bindings[1],
                (LinearLayoutCompat) bindings[0],
                (MaterialButton) bindings[4],
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[3],
                (MaterialButton) bindings[6]);
        // Clears the tags of the two bound containers once their views have been mapped.
        this.rootLayout.setTag(null);
        this.buttonBar.setTag(null);
        for (View root : roots) {
            // Stores this binding on every root under one fixed tag key, so the binding can be
            // found from any of the roots.
            root.setTag(2131362220, this);
        }
        // Marks the initial pass pending, so the first rebind applies selected to visibility.
        invalidateAll();
    }
}
