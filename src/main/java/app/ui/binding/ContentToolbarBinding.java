/*
 * Abstract binding for the benefit_card_basic layout that holds two nested bindings, a benefit-row
 * binding and a text-only binding. It inflates the layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

public abstract class ContentToolbarBinding extends androidx.databinding.ViewDataBinding {

    public static final int noneValue = 0;
    public final RemainingBenefitsItemBinding contentBinding;
    public final TextOnlyBinding toolbarBinding;
    public ContentToolbarBinding(androidx.databinding.DataBindingComponent component, View view, RemainingBenefitsItemBinding contentBinding, TextOnlyBinding toolbarBinding) {
        // The 2 passed up is the number of locally observed fields reserved for this binding.
        super(component, view, 2);
        this.contentBinding = contentBinding;
        this.toolbarBinding = toolbarBinding;
    }

    /** Inflates benefit_card_basic, the lifetime benefit row of BenefitDetailAdapter. */
    public static ContentToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.benefit_card_basic, root, attachToRoot);
    }
}
