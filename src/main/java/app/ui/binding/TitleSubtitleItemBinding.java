/*
 * Concrete title and subtitle binding with no variables or observed fields. Its static table maps
 * the two text view ids to slots 1 and 2. Its flag methods only track whether invalidateAll has
 * been called since the last executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TitleSubtitleItemBinding extends TitleSubtitleBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; it is read and written under this
     * object's lock.
     */
    public long mDirtyFlags;

    static {
        final SparseIntArray viewIDs = VIEW_IDS;
        viewIDs.put(R.id.document_item_subtitle, 1);
        viewIDs.put(R.id.document_item_title, 2);
    }

    public TitleSubtitleItemBinding(final DataBindingComponent bindingComponent, final View view, final TextView titleView, final TextView subtitleView) {
        super(bindingComponent, view, titleView, subtitleView);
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

    /**
     * Returns true for any id even though nothing is stored.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
