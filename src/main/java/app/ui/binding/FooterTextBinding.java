/*
 * Accepts a footer item under variable id 29 and reports every other id as not set. The dirty
 * flags only give hasPendingBindings its answer between invalidateAll and the next executeBindings
 * pass.
 */
package app.ui.binding;

import android.view.View;

import au.com.valdevan.domain.model.contentSection.SectionContentItem;

import com.google.android.material.textview.MaterialTextView;

/**
 * Only 0x2 is ever set, by invalidateAll(); c() clears it without touching textView.
 */
public final class FooterTextBinding extends SingleTextBinding2 {

    /**
     * Non-zero only between invalidateAll and the following executeBindings.
     */
    public long mDirtyFlags;

    public FooterTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialTextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            // the footer is accepted but not bound to any view
            SectionContentItem.Footer footer = (SectionContentItem.Footer) variable;
        }
        else {
            // Any other id leaves the flags untouched and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
