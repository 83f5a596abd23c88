/*
 * Binding for a card with a title text and a value text that binds no variable and shows two fixed
 * string resources. invalidateAll sets bit 1, and executeBindings then writes those resources to
 * the two text views.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class ItemCardBinding extends DualTextBinding {

    /**
     * Overwritten with 1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // One extra view found by its id, placed in slot 3 of the 4-slot array.
        sViewsWithIds.put(2131362743, 3);
    }

    public ItemCardBinding(View view) {
        // 4 is the slot count; slots 0 to 2 hold the card root and the two text views.
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ItemCardBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[2], (TextView) bindings[1]);
        titleView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        valueView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        long changed = dirtyFlags & 1L;
        int valueText;
        int titleText;
        // Only a pending bit 1 picks the two fixed resource ids. Otherwise they stay 0 and the
        // block below is skipped, so 0 is never written.
        if (changed != 0L) {
            valueText = 2132017868;
            titleText = 2132017407;
        } else {
            valueText = 0;
            titleText = 0;
        }

        if (changed != 0L) {
            ViewBindingsKt.setTextResource(titleView, titleText);
            ViewBindingsKt.setTextResource(valueView, valueText);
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
        // There are no variables, so every id is reported as handled without any effect.
        return true;
    }
}
