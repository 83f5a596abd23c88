/*
 * Binds a card that wraps one included remaining-benefits item and is built straight from an
 * inflated root view. The constructor maps the views through the include table, links the included
 * card as a contained binding, clears the root's tag and invalidates, so the first executeBindings
 * runs the child. Apart from setting and clearing its own dirty bits, each call (invalidate,
 * pending check, lifecycle, execute) is passed on to benefitCard.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;


public final class BenefitLifetimeCardBinding extends BenefitCardBaseBinding {

    /**
     * Two binding slots: slot 0 is the card root, and the layout named below is included under it
     * into slot 1.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2 before any pass. Bit
     * 0x1 marks a change in the included card.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"benefit_lifetime_card"};
        sIncludes.setIncludes(0, layouts, new int[] {1}, new int[] {R.layout.benefit_lifetime_card});
    }

    public BenefitLifetimeCardBinding(View rootView) {
        // mapBindings walks rootView and fills a two-element array with the card root and the
        // included binding. The private constructor then unpacks that array.
        this(rootView, mapBindings(null, rootView, 2, sIncludes, null));
    }

    private BenefitLifetimeCardBinding(View rootView, Object[] bindings) {
        super(null, rootView, (RemainingBenefitsItemBinding) bindings[1]);
        // Links the child to this binding, so the child's rebind requests are routed through this
        // one.
        if (this.benefitCard != null) {
            setContainedBinding(this.benefitCard);
        }
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(rootView);
        // Sets the initial dirty state so the first pass executes the child binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.benefitCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (benefitCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBenefitCard((RemainingBenefitsItemBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeBenefitCard(RemainingBenefitsItemBinding benefitCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.benefitCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Only child work remains, because this binding updates no view of its own.
        executeBindingsOn(benefitCard);
    }
}
