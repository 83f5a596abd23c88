/*
 * Abstract base binding that keeps one included remaining-benefits item binding, benefitCard, for
 * subclasses that wrap a single card.
 */
package app.ui.binding;

import android.view.View;

public abstract class BenefitCardBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final RemainingBenefitsItemBinding benefitCard;

    static {
        DEFAULT_INDEX = 0;
    }

    public BenefitCardBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RemainingBenefitsItemBinding benefitCard) {
        // Reserves one local observable field slot. The lifetime card subclass uses id 0 for the
        // included card.
        super(bindingComponent, root, 1);
        this.benefitCard = benefitCard;
    }
}
