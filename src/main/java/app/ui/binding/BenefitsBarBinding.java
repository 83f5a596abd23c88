/*
 * Binding for a benefit row with an icon, four texts and a RemainingBenefitsBar, and it binds no
 * variable. The views come in through the constructor, and executeBindings only clears the dirty
 * bit that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.valdevan.common.widget.RemainingBenefitsBar;

public final class BenefitsBarBinding extends RemainingBenefitsItemBinding {

    /**
     * Maps each benefit row view id to a slot index from 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.benefit_item_icon, 1);
        sViewsWithIds.put(R.id.benefit_item_primary, 2);
        sViewsWithIds.put(R.id.benefit_item_secondary, 3);
        sViewsWithIds.put(R.id.benefit_item_value, 4);
        sViewsWithIds.put(R.id.benefit_item_caption, 5);
        sViewsWithIds.put(R.id.benefit_item_bar, 6);
    }

    public BenefitsBarBinding(View view, ImageView imageView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, androidx.databinding.DataBindingComponent component, RemainingBenefitsBar bar) {
        super(view, imageView, firstText, secondText, thirdText, fourthText, component, bar);
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the pending bit, and hasPendingBindings then
        // reports false.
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
        // Reports every variable id as handled without storing anything.
        return true;
    }
}
