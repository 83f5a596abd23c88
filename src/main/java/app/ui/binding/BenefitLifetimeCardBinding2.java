/*
 * Binds a card layout whose only content is an included item layout, so it has no expressions of
 * its own and passes its work to that included binding. The static tables drive mapBindings, which
 * fills a four-slot array from the root view, and the constructor takes the included binding from
 * slot 2. A dirty-flag word, guarded by the object's monitor, records pending work. invalidateAll
 * and change notifications from the include set bits in it. executeBindings clears it and then
 * runs the include's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


import com.google.android.material.card.MaterialCardView;

public final class BenefitLifetimeCardBinding2 extends WrapperBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; setIncludes says the view in slot 1 holds one benefit_lifetime_card
        // include, whose binding lands in slot 2.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[] {"benefit_lifetime_card"},
                new int[] {2},
                new int[] {R.layout.benefit_lifetime_card});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362498, 3);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll immediately replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public BenefitLifetimeCardBinding2(final View root) {
        this(root, mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }

    private BenefitLifetimeCardBinding2(final View root, final Object[] bindings) {
        super(null, root, (RemainingBenefitsItemBinding) bindings[2]);
        final LinearLayout content = (LinearLayout) bindings[3];
        if (this.binding != null) {
            setContainedBinding(this.binding);
        }
        // Nullable Views
        ((MaterialCardView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // ROOT Tag
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.binding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        binding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        boolean variableSet = true;
        switch(index) {
            // Only null is accepted for index 42, and any other value throws ClassCastException;
            // every other index returns false.
            case 42:
                if (variable != null) {
                    throw new ClassCastException();
                }
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBinding((RemainingBenefitsItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        binding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeBinding(final RemainingBenefitsItemBinding Binding, final int fieldId) {
        switch (fieldId) {
            case 0: {
                // fieldId 0 means the include reported a change to all its properties; bit 0x1
                // records it, and executeBindings clears the whole word without testing single
                // bits.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
