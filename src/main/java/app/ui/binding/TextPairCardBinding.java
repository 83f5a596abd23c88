/*
 * Binding for a card holding a title, a text and a divider, with no variables and no observed
 * fields. The constructor maps four slots from the root, passes three views to
 * TextPairBaseBinding, clears the card's tag and calls invalidateAll. The binding's only state is
 * one dirty bit, set by invalidateAll and cleared by executeBindings, which binds nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class TextPairCardBinding extends TextPairBaseBinding {
    
    /**
     * Starts at -1, so a pass is pending from construction; the constructor's invalidateAll then
     * sets the single bit 1.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Three ids fill slots 1 to 3; slot 0 is the root MaterialCardView, which the constructor
        // casts.
        viewIdIndex.put(R.id.claim_disclaimer_title, 1);
        viewIdIndex.put(R.id.item_card_divider, 2);
        viewIdIndex.put(R.id.claim_disclaimer_text, 3);
    }
    
    public TextPairCardBinding(View root) {
        // The 4 is the slot count, covering indexes 0 to 3.
        this(root, mapBindings(null, root, 4, null, viewIdIndex));
    }
    
    private TextPairCardBinding(View root, Object[] objects) {
        // The arguments go in the order title (slot 1), text (slot 3), divider (slot 2), which is
        // not slot order.
        super(null, root, (MaterialTextView) objects[1], (MaterialTextView) objects[3], (View) objects[2]);
        ((MaterialCardView) objects[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any bit is set, including the initial -1.
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int id, Object field, int fieldId) {
        // There are no observed fields, so no rebind is requested.
        return false;
    }
    
    @Override
    public final boolean setVariable(int id, Object data) {
        // Returns true for every id and ignores the value.
        return true;
    }
}
