/*
 * Abstract binding for a collapsing-toolbar screen with a web view, a progress indicator, an error
 * layout and a card. Subclasses bind a RewardsViewModel, which getViewModel hands back from
 * mViewModel.
 */
package app.ui.binding;

import android.view.View;

public abstract class ToolbarBaseBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.appbar.AppBarLayout appBar;
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
  /**
   * An included binding, not a plain view; getHeaderBinding returns it.
   */
  public final app.ui.binding.ErrorLayoutMd3Binding dialogLayout;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
  /**
   * An included binding; getRewardCard returns it.
   */
  public final app.ui.binding.CardTextBinding cardText;
  public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  public final android.webkit.WebView webView;
  /**
   * Set only by subclasses through setViewModel; getViewModel returns null before that.
   */
  public rewards.RewardsViewModel mViewModel;

  public ToolbarBaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, com.google.android.material.appbar.AppBarLayout appBar,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
      app.ui.binding.ErrorLayoutMd3Binding dialogLayout,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      app.ui.binding.CardTextBinding cardText,
      com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator,
      com.google.android.material.appbar.MaterialToolbar toolbar,
      android.webkit.WebView webView) {
    // Registers 6 observable local fields for subclasses' expressions.
    super(bindingComponent, root, 6);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.dialogLayout = dialogLayout;
    this.coordinator = coordinator;
    this.cardText = cardText;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Subclasses are expected to store the value in mViewModel so that getViewModel sees it.
   */
  public abstract void setViewModel(rewards.RewardsViewModel viewModel);

  public rewards.RewardsViewModel getViewModel() {
    return mViewModel;
  }

  public static final int sCount = 0;

  /** The error view above the page. */
  public final app.ui.binding.ErrorLayoutMd3Binding getHeaderBinding() { return dialogLayout; }

  /** The gift card below the page. */
  public final app.ui.binding.CardTextBinding getRewardCard() { return cardText; }
}
