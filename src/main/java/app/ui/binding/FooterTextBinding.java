package app.ui.binding;

import android.view.View;

import au.com.valdevan.domain.model.contentSection.SectionContentItem;

import com.google.android.material.textview.MaterialTextView;

/**
 * Only 0x2 is ever set, by g(); c() clears it without touching textView.
 */
public final class FooterTextBinding extends SingleTextBinding2 {

    /**
     * Starts at 0, so f() is false until g() runs.
     */
    public long mDirtyFlags;

    public FooterTextBinding(androidx.databinding.g_2 bindingComponent, View root, MaterialTextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        l();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public final boolean q(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast still runs, so a non-Footer value throws ClassCastException, while null passes.
        if (29 == variableId) {
            // the footer is accepted but not bound to any view
            SectionContentItem.Footer footer = (SectionContentItem.Footer) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
