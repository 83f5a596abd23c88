/*
 * Shows a claim detail summary item's field as a name and a value in two text views. setFieldState
 * stores the item, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the lock and, when either bit was set, writes the field's
 * display name and display value into the views. No observable is watched, so only those two calls
 * lead to updates.
 */
package app.ui.binding;

import app.adapter.text.TextBindingAdapters;
import app.claims.detail.ClaimDetailSummaryItem;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.Field;

public final class FieldItemBinding extends ViewDataBinding {
    public long mDirtyFlags;

    public final TextView nameText;

    public final TextView valueText;

    public ClaimDetailSummaryItem fieldState;

    public FieldItemBinding(View _root) {
        // With no include or id table, mapBindings finds all three views by their binding tags:
        // the root in slot 0, the name in slot 1 and the value in slot 2.
        this(_root, mapBindings(null, _root, 3, null, null));
    }

    private FieldItemBinding(View _root, Object[] bindings) {
        super(null, _root, 0);
        this.nameText = (TextView) bindings[1];
        this.valueText = (TextView) bindings[2];
        // The invalidateAll call below replaces this -1 with 0x2, so the first pass always writes
        // both views.
        mDirtyFlags = -1L;
            this.nameText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            this.valueText.setTag(null);
            setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 58 is accepted, and a value of any other type makes the cast throw.
        switch(variableId) {
            case 58:
                setFieldState((ClaimDetailSummaryItem) variable);
                return true;
        }
        return false;
    }

    public final void setFieldState(ClaimDetailSummaryItem byItem) {
        this.fieldState = byItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClaimDetailSummaryItem fieldState = this.fieldState;
        long fieldFlags = dirtyFlags & 0x3L;
        String fieldDisplayName = null;
        String fieldDisplayValue;

        if (fieldFlags != 0) {
                Field field;
                // A null item, or an item whose field is null, leaves both strings null, so both
                // views receive null text on that pass.
                if (fieldState != null) {
                    field = fieldState.getField();
                } else {
                    field = null;
                }

                if (field != null) {
                    fieldDisplayValue = field.getDisplayValue();
                    fieldDisplayName = field.getDisplayName();
                } else {
                    fieldDisplayValue = null;
                }
        } else {
            fieldDisplayValue = null;
        }
        if (fieldFlags != 0) {
            TextBindingAdapters.setText(this.nameText, fieldDisplayName);
            TextBindingAdapters.setText(this.valueText, fieldDisplayValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
