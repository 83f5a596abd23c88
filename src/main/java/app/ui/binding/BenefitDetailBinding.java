package app.ui.binding;

import android.view.View;

import includes.LayoutIncludes;

/**
 * Hosts two included bindings, header and textOnly. Bits: 0x1 textOnly changed, 0x2 header
 * changed, 0x4 invalidate all.
 */
public final class BenefitDetailBinding extends ContentToolbarBinding {

    public static final LayoutIncludes sIncludes = new LayoutIncludes(4);
    public long mDirtyFlags;

    static {
        String[] layouts = {"benefit_lifetime_card", "benefit_detail_limit_description_layout"};
        // Registers two layouts at slots 2 and 3 under index 1; the id and name arrays must stay
        // the same length.
        sIncludes.setIncludes(1, new int[] {2, 3}, new int[] {2131558488, 2131558480}, layouts);
    }

    public BenefitDetailBinding(androidx.databinding.g_2 bindingComponent, View root, RemainingBenefitsItemBinding header, TextOnlyBinding textOnly) {
        super(bindingComponent, root, header, textOnly);
    }

    /**
     * Assigning 0x4 drops the child-change bits, which c() never reads anyway.
     */
    @Override
    public final void g() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.header.g();
        this.textOnly.g();
        l();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.f()) {
            return true;
        }
        if (textOnly.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object variable) {
        // Local field 0 is textOnly and 1 is header. Only fieldId 0 marks a change; any other id
        // returns false.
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
    public final void o(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.o(lifecycleOwner);
        this.header.o(lifecycleOwner);
        this.textOnly.o(lifecycleOwner);
    }

    @Override
    public final boolean q(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Reads no flags: it clears them and always calls header.d() and then textOnly.d().
     */
    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        header.d();
        textOnly.d();
    }
}
