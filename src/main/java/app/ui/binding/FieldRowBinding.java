/*
 * Shows a Field's display name and display value in the two text views of a row layout. setField
 * stores the field, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings takes and clears the flags under the lock and rewrites both views whenever
 * either of those bits is present.
 */
package app.ui.binding;

import app.adapter.text.TextBindingAdapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.Field;

public final class FieldRowBinding extends ViewDataBinding {
    public Field mField;

    public final TextView nameText;
    public final TextView valueText;

    public long mDirtyFlags;

    public FieldRowBinding(View root) {
        // The three slots come from binding tags alone: the root in slot 0, the name text in slot
        // 1 and the value text in slot 2.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private FieldRowBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.nameText = (TextView) bindings[1];
        this.valueText = (TextView) bindings[2];
        // The constructor ends with invalidateAll, which replaces this -1 with 0x4, so the first
        // pass writes both views.
        mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }

        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 27 goes through setField. A null value for id 28 throws NullPointerException when
        // unboxed. Any other id returns false.
        if (27 == variableId) {
            setField((Field) variable);
        }
        else if (28 == variableId) {
            // the value is unboxed but not bound to any view
            ((Integer) variable).intValue();
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public final void setField(Field field) {
        this.mField = field;

        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);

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
        String fieldDisplayName = null;
        String fieldDisplayValue = null;
        Field field = this.mField;

        // 0x5 combines setField's 0x1 and invalidateAll's 0x4. A null field leaves both strings
        // null, and null is then passed to both views.
        if ((dirtyFlags & 0x5L) != 0) {
                if (field != null) {
                    fieldDisplayName = field.getDisplayName();
                    fieldDisplayValue = field.getDisplayValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.nameText, fieldDisplayName);
            TextBindingAdapters.setText(this.valueText, fieldDisplayValue);
        }
    }
}
