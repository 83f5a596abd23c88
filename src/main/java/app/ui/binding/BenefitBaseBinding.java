/*
 * Base for the benefit card binding. It holds two included child bindings and registers two
 * observable local fields for them.
 */
package app.ui.binding;

import android.view.View;

public abstract class BenefitBaseBinding extends androidx.databinding.ViewDataBinding {
  public final BenefitsBarBaseBinding benefitViewModel;
  public final TextOnlyBinding detailViewModel;

  public BenefitBaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, BenefitsBarBaseBinding benefitViewModel,
      TextOnlyBinding detailViewModel) {
    // The local field count is 2; BenefitBinding's onFieldChange handles ids 0 and 1.
    super(bindingComponent, root, 2);
    this.benefitViewModel = benefitViewModel;
    this.detailViewModel = detailViewModel;
  }

  public static final int sCount = 0;

    /** Inflates benefit_base (the generated static inflate). */
    public static BenefitBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the benefit_base layout through DataBindingUtil.
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.benefit_base, root, attachToRoot);
    }
}
