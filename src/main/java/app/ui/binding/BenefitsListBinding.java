/*
 * Binding for a benefit list card that binds no variable. executeBindings only clears the bit that
 * invalidateAll sets, so hasPendingBindings is true only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class BenefitsListBinding extends CardBindingBase {

    public long mDirtyFlags;
    /**
     * Maps six view ids of the card to slot indices 1 to 6. Unlike the bar row, claim_field_icon
     * takes slot 6 and the caption comes before the value.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.benefit_item_icon, 1);
        sViewsWithIds.put(R.id.benefit_item_primary, 2);
        sViewsWithIds.put(R.id.benefit_item_secondary, 3);
        sViewsWithIds.put(R.id.benefit_item_caption, 4);
        sViewsWithIds.put(R.id.benefit_item_value, 5);
        sViewsWithIds.put(R.id.claim_field_icon, 6);
    }

    public BenefitsListBinding(int localFieldCount, View view, Object component) {
        super(localFieldCount, view, component);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted as handled, and none is stored.
        return true;
    }
}
