/*
 * Binds one section heading row, whose root view is itself the title TextView. setItem and
 * invalidateAll only mark a dirty bit and ask for a rebind. executeBindings later takes and clears
 * those bits under the same lock and writes the title, so several sets before a frame give one
 * update.
 */
package au.com.valdevan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.common.ListItem;

/**
 * Binding of layout claim_date_item (written by hand in the generated form): variable 9 is the
 * section heading, whose title the row shows.
 */
public final class ClaimDateItemBinding extends ViewDataBinding {

    // dirty flag
    public long mDirtyFlags = -1L;
    public final TextView claimDateTitle;
    public ListItem.Header mItem;

    public ClaimDateItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.claimDateTitle = (TextView) root;
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(ListItem.Header item) {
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
        if (variableId == 9) {
            // A value that is not a Header throws ClassCastException, and any other id returns
            // false.
            setItem((ListItem.Header) variable);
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
        // Bit 0x1 marks a new item and 0x2 a full refresh. For example, setItem right after
        // construction leaves 0x2|0x1 = 0x3, so the title is written once, and a null item clears
        // the text.
        if ((dirtyFlags & 0x3L) != 0L) {
            claimDateTitle.setText(mItem != null ? mItem.getTitle() : null);
        }
    }
}
