/*
 * Abstract binding for a section spacer that holds one bindable space item for subclasses to read.
 */
package app.ui.binding;

import android.view.View;

import au.com.valdevan.domain.model.contentSection.SectionContentItem;

public abstract class SectionSpaceBinding extends androidx.databinding.ViewDataBinding {
    public SectionContentItem.Space space;

    public SectionSpaceBinding(int localFieldCount, View root, Object bindingComponent) {
        // Reorders the arguments, because the base takes component, root, count.
        super(bindingComponent, root, localFieldCount);
    }
}
