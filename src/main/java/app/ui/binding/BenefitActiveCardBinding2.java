package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.g_2;
import androidx.lifecycle.LifecycleOwner;

/**
 * Wraps innerBinding and has no variables of its own. Bit 0x1 is an innerBinding change and 0x2 is
 * the full refresh from g().
 */
public final class BenefitActiveCardBinding2 extends BenefitCardBase {

    public static final V6.a_2 includes;
    static {
        // The included layout sits at index 1.
        includes = new V6.a_2(2);
        String[] _includes_0_1 = {"benefit_active_card"};
        int[] _includes_0_2 = {1};
        int[] _includes_0_3 = {R.layout.benefit_active_card};
        includes.B(0, _includes_0_2, _includes_0_3, _includes_0_1);
    }

    public long dirtyFlags;

    public BenefitActiveCardBinding2(@Nullable g_2 root, @NonNull View rootView, BenefitsBindingBase innerBinding) {
        super(root, rootView, innerBinding);
    }

    @Override
    public final void c() {
        // Clears its own bits, then always calls innerBinding.d(), whether or not anything was
        // pending.
        synchronized(this) {
            dirtyFlags = 0L;
        }
        this.innerBinding.d();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.innerBinding.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final void g() {
        // The full refresh is set here first, then passed on to innerBinding.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        this.innerBinding.g();
        super.l();
    }

    @Override
    public final void o(LifecycleOwner lifecycleOwner) {
        super.o(lifecycleOwner);
        this.innerBinding.o(lifecycleOwner);
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeInnerBinding((BenefitsBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInnerBinding(BenefitsBindingBase InnerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean q(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

}
