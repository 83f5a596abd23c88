/*
 * Binds one String to a single TextView. setText stores the value, sets bit 0x1 and schedules a
 * rebind. executeBindings hands the text to TextBindingAdapters.bindText when that bit or the
 * full-refresh bit 0x2 is set.
 */
package app.ui.binding;

import app.adapter.text.TextBindingAdapters;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding4 extends androidx.databinding.ViewDataBinding {

    public String text;
    /**
     * Starts at -1 until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final TextView textView;

    public SingleTextBinding4(View root_) {
        // A single mapped slot, the text view, with no includes and no views found by id.
        this(root_, mapBindings(null, root_, 1, null, null));
    }

    private SingleTextBinding4(View root_, Object[] bindings) {
        super(null, root_, 0);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // whether a binding still has work pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // sets a variable by its binding id
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 matches the id setText passes to notifyPropertyChanged; a non-String value throws
        // ClassCastException.
        if (20 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    // no observed fields
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserved zero local field slots, so nothing is registered that could
        // report a change here.
        return false;
    }

    // writes the dirty values to the views
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // 0x3 covers both setText and a full refresh; a null text is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.bindText(this.textView, text);
        }
    }
}
