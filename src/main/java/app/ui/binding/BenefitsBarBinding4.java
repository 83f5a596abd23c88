/*
 * Concrete benefits bar binding with no variables. Its only state is a dirty flag that
 * invalidateAll sets to 1 and executeBindings clears without touching any view. The static map
 * pairs layout view ids with slot indexes 1 to 9, and hasPendingBindings reports true while the
 * flag is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import au.com.valdevan.common.widget.RemainingBenefitsBar;

public final class BenefitsBarBinding4 extends BenefitsBarBaseBinding {
    /**
     * Maps each layout view id to the index of its slot in the array of mapped views, and is
     * filled once by the static block below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    static {
        viewIds.put(R.id.inactive_benefit_icon, 1);
        viewIds.put(R.id.inactive_benefit_title, 2);
        viewIds.put(R.id.item_card_divider, 3);
        viewIds.put(R.id.inactive_benefit_bar, 4);
        viewIds.put(R.id.inactive_benefit_group, 5);
        viewIds.put(R.id.inactive_benefit_value, 6);
        viewIds.put(R.id.inactive_benefit_hint, 7);
        viewIds.put(R.id.inactive_benefit_hint_bar, 8);
        viewIds.put(R.id.inactive_benefit_hint_group, 9);
    }
    /**
     * Only forwards the views and does not call invalidateAll, so dirtyFlags starts at 0 and
     * hasPendingBindings returns false until invalidateAll runs.
     */
    public BenefitsBarBinding4(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView titleView, Group benefitsGroup, RemainingBenefitsBar benefitsBar, TextView valueView, TextView hintView, Group hintGroup, RemainingBenefitsBar hintBar) {
        super(bindingComponent, root, iconView, titleView, benefitsGroup, benefitsBar, valueView, hintView, hintGroup, hintBar);
    }
    @Override
    public final void invalidateAll() {
        // Synchronizing on this keeps the write in step with hasPendingBindings and
        // executeBindings, which read and clear the flag under the same lock.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules a later call to executeBindings rather than binding at once.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view here depends on a variable.
            this.dirtyFlags = 0;
        }
    }
}
