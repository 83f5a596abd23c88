/*
 * Holds the views of the claim onboarding layout once data binding has mapped them, namely the
 * root and the start button. It takes no variables and observes no fields, so a rebind only resets
 * the dirty flag.
 */
package app.shared.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout claim_onboarding_layout (written by hand in the generated form): nothing to
 * bind; the start button is found by id.
 */
public final class ClaimOnboardingBinding extends ViewDataBinding {

    /**
     * Maps layout view ids to slots in the bindings array. startClaim's id goes to slot 1, and
     * slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;
    public final MaterialButton startClaim;

    static {
        sViewsWithIds.put(au.com.valdevan.R.id.startClaim, 1);
    }

    public ClaimOnboardingBinding(DataBindingComponent component, View root) {
        // mapBindings walks the root and fills a 2-slot array with the root and the start button.
        // The private constructor below unpacks that array.
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private ClaimOnboardingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange never reports a change.
        super(component, root, 0);
        this.startClaim = (MaterialButton) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind. hasPendingBindings stays true
        // until executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
