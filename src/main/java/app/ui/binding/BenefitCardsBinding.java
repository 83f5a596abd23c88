package app.ui.binding;

import android.view.View;

import androidx.databinding.g_2;
import androidx.databinding.z_2;

/**
 * Two local fields, one for each included card layout.
 */
public abstract class BenefitCardsBinding extends z_2 {

  public static final int DEFAULT_FLAGS = 0;

  public final BenefitsBindingBase activeCard;

  public final TextOnlyBinding detailLimit;

  public BenefitCardsBinding(final g_2 bindingComponent, final View root,
      final BenefitsBindingBase activeCard, final TextOnlyBinding detailLimit) {
    super(2, root, bindingComponent);
    this.activeCard = activeCard;
    this.detailLimit = detailLimit;
  }
}
