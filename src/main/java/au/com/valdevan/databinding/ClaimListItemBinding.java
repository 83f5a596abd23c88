/*
 * Binds one claim row: a title and a subtitle TextView found by id inside the root, plus a tap on
 * the whole row. setItem and invalidateAll only mark dirty bits (0x1 item, 0x2 full refresh) and
 * request a rebind. executeBindings takes and clears the bits under the lock and then rewrites the
 * texts and the listener together, since either bit triggers the same block.
 */
package au.com.valdevan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.common.ListItem;

/**
 * Binding of layout claim_list_item (written by hand in the generated form): variable 5 is the
 * claim row, whose title and subtitle it shows; a tap hands the claim to its click handler.
 */
public final class ClaimListItemBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;
    public final TextView claimTitle;
    public final TextView claimSubtitle;
    public ListItem.Row.Claim mItem;

    static {
        // These ids put the two TextViews at indexes 1 and 2 of the three-slot array that
        // mapBindings fills, and the private constructor reads them from those indexes.
        sViewsWithIds.put(au.com.valdevan.R.id.claim_title, 1);
        sViewsWithIds.put(au.com.valdevan.R.id.claim_subtitle, 2);
    }

    public ClaimListItemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ClaimListItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.claimTitle = (TextView) bindings[1];
        this.claimSubtitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(ListItem.Row.Claim item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (variableId == 5) {
            setItem((ListItem.Row.Claim) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copied to a final local so the click lambda keeps the item bound in this pass, even if
        // mItem is replaced before the tap.
        final ListItem.Row.Claim item = mItem;
        if ((dirtyFlags & 0x3L) != 0L) {
            claimTitle.setText(item != null ? item.getClaim().getTitle() : null);
            claimSubtitle.setText(item != null ? item.getClaim().getSubtitle() : null);
            // A null item clears both texts and removes the listener. Otherwise a tap reads the
            // claim and its handler at click time and passes the claim to that handler.
            getRoot().setOnClickListener(item == null ? null : view -> item.getClaim().getClickHandler().invoke(item.getClaim()));
        }
    }
}
