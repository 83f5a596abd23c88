package app.ui.binding;

import android.view.View;

/**
 * Wraps two nested bindings, one for content and one for the toolbar. It declares no views of its
 * own.
 */
public abstract class ContentToolbarBinding extends androidx.databinding.z_2 {

    public static final int noneValue = 0;
    public final RemainingBenefitsItemBinding contentBinding;
    public final TextOnlyBinding toolbarBinding;
    public ContentToolbarBinding(androidx.databinding.g_2 component, View view, RemainingBenefitsItemBinding contentBinding, TextOnlyBinding toolbarBinding) {
        super(2, view, component);
        this.contentBinding = contentBinding;
        this.toolbarBinding = toolbarBinding;
    }
}
