/*
 * Binds a detail screen whose content and toolbar child bindings come from included layouts, and
 * passes invalidation, lifecycle and pending-work checks on to both children. A change reported
 * for local field 0 or 1 sets dirty bit 0x1 or 0x2, and invalidateAll sets 0x4. executeBindings
 * clears every bit and then runs the two children, updating no view of its own. contentBinding and
 * toolbarBinding are dereferenced without checks, so both must be non-null before any of these
 * calls.
 */
package app.ui.binding;

import android.view.View;


public final class BenefitDetailBinding extends ContentToolbarBinding {

    /**
     * Include table for four binding slots: the two layouts named below go under the view at index
     * 1 and fill slots 2 and 3.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    /**
     * Bits: 0x1 means textOnly changed, 0x2 means header changed and 0x4 means full invalidation.
     * Zero means nothing is pending for this binding itself.
     */
    public long mDirtyFlags;

    static {
        String[] layouts = {"benefit_lifetime_card", "benefit_detail_limit_description_layout"};
        sIncludes.setIncludes(1, layouts, new int[] {2, 3}, new int[] {R.layout.benefit_lifetime_card, R.layout.benefit_detail_limit_description_layout});
    }

    public BenefitDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RemainingBenefitsItemBinding header, TextOnlyBinding textOnly) {
        super(bindingComponent, root, header, textOnly);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full rebind reaches the included layouts and
        // not only this binding's flags.
        this.contentBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after the own flags, so a pending child rebind still makes this
        // binding report work.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId picks which child reported. Only fieldId 0, the whole-object change, sets a
        // bit; any other property id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTextOnly((TextOnlyBinding) variable, fieldId);
            case 1 :
                return onChangeHeader((RemainingBenefitsItemBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeTextOnly(TextOnlyBinding textOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(RemainingBenefitsItemBinding header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the children run, so a change reported while they
            // execute sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(contentBinding);
        executeBindingsOn(toolbarBinding);
    }
}
