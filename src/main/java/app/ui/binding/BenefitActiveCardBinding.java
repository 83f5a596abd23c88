package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.z_2;
import androidx.lifecycle.LifecycleOwner;

import V6.a_2;

import com.google.android.material.card.MaterialCardView;

/**
 * Wraps one included card binding. It binds no variables of its own and forwards pending state,
 * lifecycle and execution to that binding.
 */
public final class BenefitActiveCardBinding extends WrapperBinding {

    public static final a_2 includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // The 4 slots match the views array: index 2 is the included card and index 3 comes from
        // the id lookup below.
        includedLayouts = new a_2(4);
        String[] layoutNames = new String[]{"benefit_active_card"};
        includedLayouts.B(1, new int[]{2}, new int[]{2131558475}, layoutNames);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131361948, 3);
    }

    public BenefitActiveCardBinding(View view) {
        this(view, z_2.i(view, 4, includedLayouts, viewsWithIds));
    }

    private BenefitActiveCardBinding(View view, Object[] views) {
        super(null, view, (BenefitsBindingBase) views[2]);
        LinearLayout contentLayout = (LinearLayout) views[3];
        z_2 cardBinding = (BenefitsBindingBase) this.binding;
        if (cardBinding != null) {
            cardBinding.k = this;
        }
        MaterialCardView cardView = (MaterialCardView) views[0];
        cardView.setTag((Object) null);
        LinearLayout cardContainer = (LinearLayout) views[1];
        cardContainer.setTag((Object) null);
        this.p(view);
        this.g();
    }

    @Override
    public boolean f() {
        // Pending if this binding has bits set or the included card reports pending.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return ((BenefitsBindingBase) this.binding).f();
    }

    @Override
    public void c() {
        synchronized (this) {
            // Only this binding's bits are cleared here. All view work happens in the included
            // card.
            dirtyFlags = 0L;
        }
        ((BenefitsBindingBase) this.binding).d();
    }

    @Override
    public void g() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        ((BenefitsBindingBase) this.binding).g();
        this.l();
    }

    @Override
    public boolean j(int fieldId, int changeId, Object object) {
        // Field 0 is the included card. Only change id 0 marks it dirty and reports true.
        return fieldId != 0 ? false : this.onChangeCardBinding((BenefitsBindingBase) object, changeId);
    }

    private boolean onChangeCardBinding(BenefitsBindingBase cardBinding, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void o(LifecycleOwner lifecycleOwner) {
        super.o(lifecycleOwner);
        ((BenefitsBindingBase) this.binding).o(lifecycleOwner);
    }

    @Override
    public boolean q(int variableId, Object value) {
        // Any id other than 42 returns false as unhandled.
        if (42 == variableId) {
            // this variable only accepts null here
            if (value != null) {
                throw new ClassCastException();
            }

            return true;
        } else {
            return false;
        }
    }
}
