/*
 * Binds a layout that holds one included card layout and leaves all view work to the child binding
 * held in item, which it runs, invalidates and hands the lifecycle owner to. Its own dirtyFlags
 * use bit 0x1 for a change reported by the child and bit 0x2 for invalidateAll. executeBindings
 * clears them before running the child, and this binding has no variables of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public final class BenefitActiveCardBinding2 extends SingleIncludeBinding {

    public static final IncludedLayouts includes;
    static {
        // One include entry for view 0: benefit_active_card is placed at binding index 1, which is
        // why the table is sized for two views.
        includes = new IncludedLayouts(2);
        String[] _includes_0_1 = {"benefit_active_card"};
        int[] _includes_0_2 = {1};
        int[] _includes_0_3 = {R.layout.benefit_active_card};
        includes.setIncludes(0, _includes_0_1, _includes_0_2, _includes_0_3);
    }

    public long dirtyFlags;

    public BenefitActiveCardBinding2(@Nullable DataBindingComponent root, @NonNull View rootView, BenefitsBindingBase innerBinding) {
        super(root, rootView, innerBinding);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(this.item);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.item.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending child-change bit 0x1 is dropped. The child is
            // invalidated as well, so the next pass rebinds it in full anyway.
            dirtyFlags = 0x2L;
        }
        this.item.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.item.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInnerBinding((BenefitsBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInnerBinding(BenefitsBindingBase InnerBinding, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and discards the value, so callers always get true.
        boolean variableSet = true;
            return variableSet;
    }

}
