/*
 * Declares the abstract data-binding holder for a screen with a collapsing app bar, scrolling
 * content, title, subtitle, price, status and footer text, two buttons, a divider, a linear
 * progress bar, an alert view and a nested header binding. The constructor takes each view once
 * and stores it in a final field, so the set of views is fixed for the holder's life. The three
 * data fields are plain public fields, and concrete subclasses implement the abstract setters that
 * fill them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import accountswitcher.AccountSwitcherViewModel;
import accountswitcher.AddressChangeViewModel;

import au.com.valdevan.common.AlertComposeView;
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class AlertCardScreenBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // views
  public final FrameLayout contentFrame;

  public final TextView subtitleView;

  public final TextView titleView;

  public final MaterialButton secondaryButton;

  public final TextView statusView;

  public final TextView priceView;

  public final MaterialToolbar toolbar;

  public final AppBarLayout appBar;

  public final MaterialButton primaryButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final MaterialDivider divider;

  public final TextView footerView;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearProgressIndicator progressIndicator;

  public final NestedScrollView scrollView;

  // data
  public OrderNewCardViewModel orderCard;

  public AccountSwitcherViewModel orderSummary;

  public AddressChangeViewModel orderDetails;

  // views
  public final AlertComposeView alertView;

  /**
   * A nested binding for an included header layout rather than a plain view, so the header's own
   * views are reached through it.
   */
  public final CardHeaderBinding summaryView;

  // constructor
  public AlertCardScreenBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root,
                                AppBarLayout appBar,
                                MaterialButton primaryButton,
                                CollapsingToolbarLayout collapsingToolbar,
                                MaterialDivider divider,
                                AlertComposeView alertView,
                                CoordinatorLayout coordinatorLayout,
                                FrameLayout contentFrame,
                                TextView title,
                                TextView subtitle,
                                TextView priceView,
                                LinearProgressIndicator progressIndicator,
                                TextView statusView,
                                NestedScrollView scrollView,
                                MaterialButton secondaryButton,
                                CardHeaderBinding summary,
                                TextView footerView,
                                MaterialToolbar toolbar) {
    // The 12 is the local field count given to ViewDataBinding: the number of observable slots a
    // subclass can register for change tracking, so registration indexes must stay between 0 and
    // 11.
    super(bindingComponent, root, 12);
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.alertView = alertView;
    this.coordinatorLayout = coordinatorLayout;
    this.contentFrame = contentFrame;
    // Parameters are positional and ordered differently from the fields: title goes to titleView,
    // subtitle to subtitleView and summary to summaryView. Five parameters are TextViews and two
    // are MaterialButtons, so swapping two of them still compiles but binds the wrong views.
    this.titleView = title;
    this.subtitleView = subtitle;
    this.priceView = priceView;
    this.progressIndicator = progressIndicator;
    this.statusView = statusView;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.summaryView = summary;
    this.footerView = footerView;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses implement these setters. The data fields are public and non-final, so writing one
   * directly skips whatever the setter does.
   */
  public abstract void setOrderCard(OrderNewCardViewModel orderCard);

  public abstract void setOrderSummary(AccountSwitcherViewModel orderSummary);

  public abstract void setOrderDetails(AddressChangeViewModel orderDetails);

}
