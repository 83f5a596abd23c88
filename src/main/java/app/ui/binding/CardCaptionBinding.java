/*
 * Binds a card caption layout that has no data variables. The constructor maps five views from the
 * root into slots, passes the icon, title and subtitle to ImageTextBinding, and ends with
 * invalidateAll. The only state is mDirtyFlags, guarded by the instance lock: invalidateAll sets
 * bit 1, hasPendingBindings reports it, and executeBindings clears it and applies a fixed text
 * appearance to the title.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardCaptionBinding extends ImageTextBinding {
    /**
     * Maps view ids to the slots that mapBindings fills, which are 2 for the icon, 3 for the
     * subtitle and 4 for the trailing image. Slots 0 and 1 hold the card and the title.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the flags to bit 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.card_caption_icon, 2);
        sViewsWithIds.put(R.id.card_caption_subtitle, 3);
        sViewsWithIds.put(2131363015, 4);
    }

    public CardCaptionBinding(View root) {
        // mapBindings fills a five-slot array from the root, and the private constructor then
        // casts each slot to its view type.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private CardCaptionBinding(View root, Object[] bindings) {
        super(root, (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], null);
        // The trailing image is cast but kept only in a local, so no field refers to it.
        ImageView trailingImage = (ImageView) bindings[4];
        ((MaterialCardView) bindings[0]).setTag(null);
        // Clears the tags that mapBindings read on the card and the title.
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 1 so that the first executeBindings pass applies the title's text appearance.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Returns true for every id and stores nothing, because executeBindings reads no variable.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can set a bit.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // bindFlag is nonzero only after invalidateAll. In that case the fixed style resource is
        // applied to the title; otherwise textAppearance stays 0 and nothing is applied.
        long bindFlag = dirtyFlags & 1;
        int textAppearance = bindFlag != 0 ? 2132017946 : 0;
        if (bindFlag != 0) {
            ViewBindingsKt.setTextAppearance(this.titleView, textAppearance);
        }
    }
}
