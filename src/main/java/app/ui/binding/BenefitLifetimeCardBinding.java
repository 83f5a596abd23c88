package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import includes.LayoutIncludes;

/**
 * Wraps one included benefitCard. Bits: 0x1 benefitCard changed, 0x2 invalidate all.
 */
public final class BenefitLifetimeCardBinding extends BenefitCardBaseBinding {

    public static final LayoutIncludes sIncludes = new LayoutIncludes(2);
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"benefit_lifetime_card"};
        // The include sits at slot 1, the index the constructor casts to
        // RemainingBenefitsItemBinding; 2 matches the count passed to i().
        sIncludes.setIncludes(0, new int[] {1}, new int[] {2131558488}, layouts);
    }

    public BenefitLifetimeCardBinding(View rootView) {
        this(rootView, androidx.databinding.z_2.i(rootView, 2, sIncludes, null));
    }

    private BenefitLifetimeCardBinding(View rootView, Object[] bindings) {
        super(null, rootView, (RemainingBenefitsItemBinding) bindings[1]);
        if (this.benefitCard != null) {
            this.benefitCard.k = this;
        }
        ((MaterialCardView) bindings[0]).setTag(null);
        p(rootView);
        // Keep this call last: g() dereferences benefitCard, so a null include throws
        // NullPointerException here.
        g();
    }

    @Override
    public final void g() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.benefitCard.g();
        l();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (benefitCard.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object variable) {
        // Only local field 0 with fieldId 0 marks a change; anything else returns false.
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
    public final void o(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.o(lifecycleOwner);
        this.benefitCard.o(lifecycleOwner);
    }

    @Override
    public final boolean q(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clears the flags without reading them, then always calls benefitCard.d().
     */
    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        benefitCard.d();
    }
}
