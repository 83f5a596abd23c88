/*
 * Maps four claim-row view ids but binds no data. Every variable id is accepted and ignored,
 * invalidateAll sets bit 0x1, and executeBindings only clears it, so hasPendingBindings reports
 * true just between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ContentStubBinding extends CardBindingBase {

    /**
     * Maps the title, subtitle, value and icon view ids to binding slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.claim_field_title, 1);
        sViewsWithIds.put(R.id.claim_field_subtitle, 2);
        sViewsWithIds.put(R.id.claim_field_value, 3);
        sViewsWithIds.put(R.id.claim_field_icon, 4);
    }

    public ContentStubBinding(int localFieldCount, View root, Object bindingComponent) {
        // Passes the arguments in their order of count, root, component, exactly as this
        // constructor receives them.
        super(localFieldCount, root, bindingComponent);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id without keeping the value.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
