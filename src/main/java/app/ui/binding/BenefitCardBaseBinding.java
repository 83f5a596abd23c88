package app.ui.binding;

import android.view.View;

/**
 * Base holding one included benefitCard. DEFAULT_INDEX is fixed at 0, and super receives 1.
 */
public abstract class BenefitCardBaseBinding extends androidx.databinding.z_2 {
    public static final int DEFAULT_INDEX;
    public final RemainingBenefitsItemBinding benefitCard;

    static {
        DEFAULT_INDEX = 0;
    }

    public BenefitCardBaseBinding(androidx.databinding.g_2 bindingComponent, View root, RemainingBenefitsItemBinding benefitCard) {
        super(1, root, bindingComponent);
        this.benefitCard = benefitCard;
    }
}
