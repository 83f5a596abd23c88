/*
 * Abstract binding for a layout that includes two child bindings, an active card and a
 * detail-limit description, and exposes them as final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BenefitCardsBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;

  public final BenefitsBindingBase activeCard;

  public final TextOnlyBinding detailLimit;

  public BenefitCardsBinding(final DataBindingComponent bindingComponent, final View root,
      final BenefitsBindingBase activeCard, final TextOnlyBinding detailLimit) {
    // Two local field ids, one for each included binding; the implementation maps id 0 to the
    // detail limit and id 1 to the active card.
    super(bindingComponent, root, 2);
    this.activeCard = activeCard;
    this.detailLimit = detailLimit;
  }

    /** Inflates benefit_cards (the generated static inflate). */
    public static BenefitCardsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.benefit_cards, root, attachToRoot);
    }
}
