/*
 * Declares the abstract binding for one remaining-benefits row: a RemainingBenefitsBar, an icon
 * and four text views, all fixed at construction. It has no data variables and reserves no
 * observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.valdevan.common.widget.RemainingBenefitsBar;

public abstract class RemainingBenefitsItemBinding extends androidx.databinding.ViewDataBinding {

  // views
  public final RemainingBenefitsBar benefitsBar;

  public final ImageView iconView;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView valueText;

  public final TextView captionText;

  // constructor
  public RemainingBenefitsItemBinding(View root,
                                      ImageView iconView,
                                      TextView primaryText,
                                      TextView secondaryText,
                                      TextView valueText,
                                      TextView captionText,
                                      androidx.databinding.DataBindingComponent bindingComponent,
                                      RemainingBenefitsBar benefitsBar) {
    // The constructor takes bindingComponent and benefitsBar after the views, while the base call
    // needs bindingComponent first. Four TextView parameters sit in a row, so a swapped pair still
    // compiles.
    super(bindingComponent, root, 0);
    this.benefitsBar = benefitsBar;
    this.iconView = iconView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.valueText = valueText;
    this.captionText = captionText;
  }

}
