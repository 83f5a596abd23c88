/*
 * Wraps an included card layout in a MaterialCardView and keeps its own rebinding state in step
 * with the contained card binding. The constructor maps the root's views into a four-slot array,
 * gives slot 2 (the included binding) to the superclass, registers it as contained and then calls
 * invalidateAll. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each
 * pass on to that inner binding, so callers deal only with this wrapper. setVariable accepts id 42
 * only when its value is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


import com.google.android.material.card.MaterialCardView;

public final class BenefitActiveCardBinding extends WrapperBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the wrapper counts as pending until the first executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(4);
        String[] layoutNames = new String[]{"benefit_active_card"};
        // The include benefit_active_card sits inside the view in slot 1, and its binding is
        // stored in slot 2.
        includedLayouts.setIncludes(1, layoutNames, new int[]{2}, new int[]{R.layout.benefit_active_card});
        viewsWithIds = new SparseIntArray();
        // Maps one view id to slot 3 so mapBindings places that view there.
        viewsWithIds.put(2131361948, 3);
    }

    public BenefitActiveCardBinding(View view) {
        this(view, mapBindings(null, view, 4, includedLayouts, viewsWithIds));
    }

    private BenefitActiveCardBinding(View view, Object[] views) {
        // The superclass keeps the slot 2 binding as this.binding, which every later method casts
        // back to BenefitsBindingBase.
        super(null, view, (BenefitsBindingBase) views[2]);
        LinearLayout contentLayout = (LinearLayout) views[3];
        ViewDataBinding cardBinding = (BenefitsBindingBase) this.binding;
        if (cardBinding != null) {
            // Marks the inner binding as contained by this one; this happens only when slot 2 was
            // filled.
            setContainedBinding(cardBinding);
        }
        MaterialCardView cardView = (MaterialCardView) views[0];
        // Clearing the tags on the card (slot 0) and its container (slot 1) leaves only the root
        // tagged, by setRootTag.
        cardView.setTag((Object) null);
        LinearLayout cardContainer = (LinearLayout) views[1];
        cardContainer.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // No own bits set, so the answer comes from the inner card binding.
        return ((BenefitsBindingBase) this.binding).hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The wrapper has no bound expressions of its own, so clearing the flags and running
            // the inner binding is the whole pass.
            dirtyFlags = 0L;
        }
        executeBindingsOn(((BenefitsBindingBase) this.binding));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh; the inner binding is invalidated too, so both rebind on
            // the next pass.
            dirtyFlags = 4L;
        }

        ((BenefitsBindingBase) this.binding).invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int changeId) {
        // Only field 0 is handled here; any other field id returns false without touching the
        // flags.
        return fieldId != 0 ? false : this.onChangeCardBinding((BenefitsBindingBase) object, changeId);
    }

    private boolean onChangeCardBinding(BenefitsBindingBase cardBinding, int changeId) {
        // Only changeId 0 counts as a change: it sets bit 1 and returns true, so
        // hasPendingBindings reports true.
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((BenefitsBindingBase) this.binding).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (42 == variableId) {
            // this variable only accepts null here
            if (value != null) {
                // A non-null value for id 42 throws; any other id is rejected by returning false.
                throw new ClassCastException();
            }

            return true;
        } else {
            return false;
        }
    }
}
