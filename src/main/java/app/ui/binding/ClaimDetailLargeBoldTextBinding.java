package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.text.TextBindingAdapters;
import app.claims.detail.ClaimDetailLargeBoldTextItem;
import au.com.valdevan.domain.model.Field;

/**
 * Binding of a claim section's body title row (claim_detail_large_bold_text_item), which
 * ClaimDetailsFragment's item map binds with variable 34 (the ClaimDetailLargeBoldTextItem). No file
 * holds this generated binding; written in the form of DetailFieldBinding's bold and regular rows:
 * the item's title and subtitle display values go to two texts (a guess: the item holds just these).
 */
public final class ClaimDetailLargeBoldTextBinding extends ViewDataBinding {
    public long mDirtyFlags;
    public ClaimDetailLargeBoldTextItem mItem;

    public final TextView titleText;
    public final TextView subtitleText;

    public ClaimDetailLargeBoldTextBinding(View root) {
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ClaimDetailLargeBoldTextBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.titleText = (TextView) bindings[1];
        this.subtitleText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (34 != variableId) {
            return false;
        }
        this.mItem = (ClaimDetailLargeBoldTextItem) variable;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3) == 0) {
            return;
        }
        Field title = mItem == null ? null : mItem.getTitle();
        Field subtitle = mItem == null ? null : mItem.getSubtitle();
        TextBindingAdapters.setText(titleText, title == null ? null : title.getDisplayValue());
        TextBindingAdapters.setText(subtitleText, subtitle == null ? null : subtitle.getDisplayValue());
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
