/*
 * Binding for an inactive benefit layout that has no variables of its own and defers all work to
 * one included BenefitsBarBaseBinding, held in the base class as viewModel. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each handle this binding's own state
 * and then forward to the included binding. A whole-object change of that binding, reported under
 * local field 0, sets bit 1 in dirtyFlags.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;


public final class InactiveBenefitBinding extends BenefitBaseBinding2 {

    /**
     * Two slots: the root at index 0 and the included card at index 1.
     */
    public static final IncludedLayouts included = new IncludedLayouts(2);

    static {
        // The benefit_inactive_card layout is included under the root (index 0) and placed in slot
        // 1.
        included.setIncludes(0, new String[] { "benefit_inactive_card" }, new int[] { 1 }, new int[] { R.layout.benefit_inactive_card });
    }

    public long dirtyFlags;

    public InactiveBenefitBinding(final DataBindingComponent component, final View root, final BenefitsBarBaseBinding viewModel) {
        super(component, root, viewModel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, then invalidates the included binding as well, so both take part in the
            // next pass.
            this.dirtyFlags = 2;
        }
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound here, so the pass clears this binding's flags and runs only the
        // included binding.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(viewModel);
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        viewModel.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object away, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding itself; any other id returns false, so no
                // rebind is requested.
                return onChangeViewEmpty((BenefitsBarBaseBinding) away, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmpty(BenefitsBarBaseBinding viewEmpty, int fieldId) {
        boolean changed = false;
        // only a change of the whole included binding marks it dirty
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object away) {
        // Returns true for every id without storing the value.
        return true;
    }

}
