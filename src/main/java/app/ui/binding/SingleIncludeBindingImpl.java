package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * The generated binding of benefit_layout (an active benefit's row of the extras list; none in the first commit),
 * in the form of BenefitBinding: it only runs its one included card, benefit_active_card.
 */
public final class SingleIncludeBindingImpl extends SingleIncludeBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(2);

    static {
        sIncludes.setIncludes(0, new String[] {"benefit_active_card"}, new int[] {1}, new int[] {au.com.valdevan.R.layout.benefit_active_card});
    }

    public long mDirtyFlags;

    public SingleIncludeBindingImpl(DataBindingComponent bindingComponent, View root, BenefitsBindingBase item) {
        super(bindingComponent, root, item);
        setContainedBinding(item);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(item);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return item.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }
        item.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        item.setLifecycleOwner(owner);
    }
}
