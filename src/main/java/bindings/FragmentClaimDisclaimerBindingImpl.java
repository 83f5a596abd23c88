/*
 * Binds the claim disclaimer layout, which has no variables. The dirty flag goes to 1 on
 * invalidateAll and back to 0 when executeBindings runs, and executeBindings applies nothing to
 * the views.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

/**
 * The claim disclaimer screen's layout (fragment_claim_disclaimer): its toolbar and text, no bound
 * variables.
 */
public final class FragmentClaimDisclaimerBindingImpl extends FragmentClaimDisclaimerBinding {
    public long dirtyFlags;

    public FragmentClaimDisclaimerBindingImpl(DataBindingComponent component, View root) {
        // Maps the inflated tree into a three-slot array; slots 1 and 2 hold the toolbar and the
        // disclaimer text.
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private FragmentClaimDisclaimerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (Toolbar) bindings[1], (TextView) bindings[2]);
        // Clears the layout tags on the root and on both views once they have been mapped.
        root.setTag(null);
        toolbar.setTag(null);
        disclaimerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
