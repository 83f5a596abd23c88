/*
 * Declares the abstract binding for a screen that shows web content in a NestedWebView inside a
 * scroll view. It also has an app bar, a title and subtitle header, an action container, a
 * circular progress indicator, an error text and an included ErrorLayoutMd3Binding footer. View
 * references are fixed at construction, and uiState, title, subtitle and message are data fields
 * that subclasses set through the four abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.inbox.InboxMessageViewModel;

import au.com.valdevan.common.widget.NestedWebView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class WebContentScreenBinding extends androidx.databinding.ViewDataBinding {

  // views
  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView errorView;

  public final MaterialToolbar toolbar;

  public final AppBarLayout appBar;

  public final LinearLayoutCompat headerContainer;

  public final ConstraintLayout contentContainer;

  public final NestedWebView webView;

  /**
   * A nested binding for an included layout, so its views are reached through it rather than
   * through this class.
   */
  public final ErrorLayoutMd3Binding footer;

  public final LinearLayoutCompat actionContainer;

  public final CoordinatorLayout coordinatorLayout;

  public final CircularProgressIndicator progressIndicator;

  public final NestedScrollView scrollView;

  // data
  public InboxMessageViewModel uiState;

  public String title;

  public String subtitle;

  public String message;

  // constructor
  public WebContentScreenBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root,
                                 AppBarLayout appBar,
                                 LinearLayoutCompat header,
                                 TextView title,
                                 ConstraintLayout contentContainer,
                                 TextView subtitle,
                                 NestedWebView webView,
                                 ErrorLayoutMd3Binding footer,
                                 LinearLayoutCompat actionContainer,
                                 CoordinatorLayout coordinatorLayout,
                                 CircularProgressIndicator progressIndicator,
                                 NestedScrollView scrollView,
                                 TextView errorView,
                                 MaterialToolbar toolbar) {
    // Seven local fields are reserved, so subclasses can register up to seven observables, at
    // indexes 0 to 6.
    super(bindingComponent, root, 7);
    this.appBar = appBar;
    // The header parameter fills headerContainer, and parameter order differs from field order.
    // title, subtitle and errorView are all TextViews, so swapping them still compiles.
    this.headerContainer = header;
    this.titleView = title;
    this.contentContainer = contentContainer;
    this.subtitleView = subtitle;
    this.webView = webView;
    this.footer = footer;
    this.actionContainer = actionContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.progressIndicator = progressIndicator;
    this.scrollView = scrollView;
    this.errorView = errorView;
    this.toolbar = toolbar;
  }

  // setters
  public abstract void setUiState(InboxMessageViewModel uiState);

  /**
   * The data fields are public as well, so writing one directly skips whatever the setter
   * implementation does.
   */
  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setMessage(String message);

}
