/*
 * Abstract binding for a payment screen with a list, a ripple background, an overlay and two
 * included layouts. Subclasses bind a PriteRixPaymentViewModel through setViewModel.
 */
package app.ui.binding;

import android.view.View;

public abstract class ListBaseBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout headerContainer;
  public final com.google.android.material.divider.MaterialDivider divider;
  /**
   * dialogLayout and priteRix are binding types, not plain views.
   */
  public final app.ui.binding.ErrorLayoutMd3Binding dialogLayout;
  /**
   * Fields are assigned one to one from the constructor parameters of the same names.
   */
  public final android.widget.ImageView iconView;
  public final com.google.android.material.card.MaterialCardView cardView;
  public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
  public final android.widget.LinearLayout buttonContainer;
  public final androidx.recyclerview.widget.RecyclerView listView;
  public final com.skyfishjy.library.RippleBackground rippleBackground;
  public final android.widget.TextView titleView;
  public final app.ui.binding.PriteRixBinding priteRix;
  public final android.widget.FrameLayout overlayContainer;
  /**
   * Set only by subclasses through setViewModel; null until then.
   */
  public app.base3.PriteRixPaymentViewModel mViewModel;

  public ListBaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      androidx.constraintlayout.widget.ConstraintLayout headerContainer,
      com.google.android.material.divider.MaterialDivider divider,
      app.ui.binding.ErrorLayoutMd3Binding dialogLayout,
      android.widget.ImageView iconView,
      com.google.android.material.card.MaterialCardView cardView,
      androidx.constraintlayout.widget.ConstraintLayout contentContainer,
      android.widget.LinearLayout buttonContainer,
      androidx.recyclerview.widget.RecyclerView listView,
      com.skyfishjy.library.RippleBackground rippleBackground,
      android.widget.TextView titleView,
      app.ui.binding.PriteRixBinding priteRix,
      android.widget.FrameLayout overlayContainer) {
    // Registers 11 observable local fields for subclasses' expressions.
    super(bindingComponent, root, 11);
    this.headerContainer = headerContainer;
    this.divider = divider;
    this.dialogLayout = dialogLayout;
    this.iconView = iconView;
    this.cardView = cardView;
    this.contentContainer = contentContainer;
    this.buttonContainer = buttonContainer;
    this.listView = listView;
    this.rippleBackground = rippleBackground;
    this.titleView = titleView;
    this.priteRix = priteRix;
    this.overlayContainer = overlayContainer;
  }

  /**
   * Subclasses are expected to store the value in mViewModel.
   */
  public abstract void setViewModel(app.base3.PriteRixPaymentViewModel viewModel);

  /**
   * Constant 0, not read by the code here.
   */
  public static final int sCount = 0;
}
