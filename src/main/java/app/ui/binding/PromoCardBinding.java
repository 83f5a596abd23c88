/*
 * Binding for a card item with icon, title and divider views and no variables; its rebind pass
 * only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public final class PromoCardBinding extends CardItemBinding {
    /**
     * Gives the icon, title and divider ids slot indexes 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.item_card_icon, 1);
        sViewsWithIds.put(R.id.item_card_title, 2);
        sViewsWithIds.put(R.id.item_card_divider, 3);
    }

    public PromoCardBinding(DataBindingComponent component, View root, MaterialCardView binding, View image, TextView title, ImageView subtitle) {
        super(component, root, binding, image, title, subtitle);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No views are written: the pass only clears the bit that invalidateAll set.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so callers see any variable as accepted.
        return true;
    }
}
