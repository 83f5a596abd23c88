/*
 * Concrete binding for a benefits card that finds its views through mapBindings and passes them to
 * BenefitsSummaryBinding's fields. The public constructor maps the root view against an eight-slot
 * table and hands the result to the private constructor. That constructor casts the slots to their
 * widget types, clears the card's tag, sets the root tag and calls invalidateAll. No variables are
 * bound, so executeBindings only clears the flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import au.com.valdevan.common.widget.RemainingBenefitsBar;

import com.google.android.material.card.MaterialCardView;

public final class BenefitsCardBinding extends BenefitsSummaryBinding {
    /**
     * Seven view ids map to slots 1 to 7. Slot 0 holds the root card, cast to MaterialCardView
     * below, which is why mapBindings is asked for 8 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        final SparseIntArray viewIDs = VIEW_IDS;
        viewIDs.put(R.id.benefit_card_content, 1);
        viewIDs.put(R.id.benefit_item_icon, 2);
        viewIDs.put(R.id.benefit_item_primary, 3);
        viewIDs.put(R.id.benefit_item_secondary, 4);
        viewIDs.put(R.id.benefit_item_caption, 5);
        viewIDs.put(R.id.benefit_item_value, 6);
        viewIDs.put(R.id.claim_field_icon, 7);
    }

    public BenefitsCardBinding(final View view) {
        this(view, mapBindings(null, view, 8, null, BenefitsCardBinding.VIEW_IDS));
    }

    private BenefitsCardBinding(final View view, final Object[] bindings) {
        super(view, (ImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], null, (RemainingBenefitsBar) bindings[5]);
        // All bits start set until invalidateAll replaces them with 1, so the binding never reads
        // as clean before its first pass.
        this.mDirtyFlags = -1L;
        final LinearLayout layout = (LinearLayout) bindings[1];
        final MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        materialCardView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
