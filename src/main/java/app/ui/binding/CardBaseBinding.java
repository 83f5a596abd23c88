package app.ui.binding;

import android.view.View;

/**
 * Views are final and set once in the constructor; mGradient and mCard are non-final and start
 * null.
 */
public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.textview.MaterialTextView primaryText;
  public final com.google.android.material.textview.MaterialTextView secondaryText;
  public final androidx.constraintlayout.widget.ConstraintLayout primaryContainer;
  public final com.google.android.material.textview.MaterialTextView tertiaryText;
  public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
  public final androidx.constraintlayout.widget.ConstraintLayout footerContainer;
  public final com.google.android.material.divider.MaterialDivider divider;
  public final android.widget.TextView subtitleText;
  public final androidx.constraintlayout.widget.ConstraintLayout actionContainer;
  public final android.widget.ImageView primaryImage;
  public final android.widget.ImageView secondaryImage;
  public final android.widget.ImageView tertiaryImage;
  public final androidx.constraintlayout.widget.ConstraintLayout cardContainer;
  public final com.google.android.material.button.MaterialButton primaryButton;
  public final androidx.core.widget.NestedScrollView scrollView;
  public final com.google.android.material.button.MaterialButton secondaryButton;
  public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
  public final android.widget.TextView footerText;
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  /**
   * Assigned through subclass implementations of setGradient and setCard; nothing in this class
   * sets them.
   */
  public au.com.valdevan.domain.model.feed.CardImageGradient mGradient;
  public app.benefits.header.ViewBinder mCard;

  public CardBaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, com.google.android.material.textview.MaterialTextView primaryText,
      com.google.android.material.textview.MaterialTextView secondaryText,
      androidx.constraintlayout.widget.ConstraintLayout primaryContainer,
      com.google.android.material.textview.MaterialTextView tertiaryText,
      androidx.constraintlayout.widget.ConstraintLayout contentContainer,
      androidx.constraintlayout.widget.ConstraintLayout footerContainer,
      com.google.android.material.divider.MaterialDivider divider,
      android.widget.TextView subtitleText,
      androidx.constraintlayout.widget.ConstraintLayout actionContainer,
      android.widget.ImageView primaryImage,
      android.widget.ImageView secondaryImage,
      android.widget.ImageView tertiaryImage,
      androidx.constraintlayout.widget.ConstraintLayout cardContainer,
      com.google.android.material.button.MaterialButton primaryButton,
      androidx.core.widget.NestedScrollView scrollView,
      com.google.android.material.button.MaterialButton secondaryButton,
      androidx.constraintlayout.widget.ConstraintLayout bottomContainer,
      android.widget.TextView footerText,
      com.google.android.material.appbar.MaterialToolbar toolbar) {
    // Local field count 0: this base declares no observed fields.
    super(bindingComponent, root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.primaryContainer = primaryContainer;
    this.tertiaryText = tertiaryText;
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.actionContainer = actionContainer;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.tertiaryImage = tertiaryImage;
    this.cardContainer = cardContainer;
    this.primaryButton = primaryButton;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.bottomContainer = bottomContainer;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  /**
   * Abstract here, so each concrete binding supplies its own handling of the gradient and card.
   */
  public abstract void setGradient(au.com.valdevan.domain.model.feed.CardImageGradient gradient);

  public abstract void setCard(app.benefits.header.ViewBinder card);

}
