/*
 * Abstract binding for a section header row. It holds one text view and the Header item whose
 * title the concrete subclass binds into that view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import au.com.valdevan.domain.model.contentSection.SectionContentItem;

import com.google.android.material.textview.MaterialTextView;

public abstract class SectionHeaderBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setVariable and read in its executeBindings.
     */
    public SectionContentItem.Header header;
    public final MaterialTextView titleView;

    public SectionHeaderBinding(final DataBindingComponent bindingComponent, final View view, final MaterialTextView titleView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
    }
}
