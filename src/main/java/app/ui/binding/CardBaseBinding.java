/*
 * Holds the views of a card screen with a toolbar, images, text blocks and two buttons. Subclasses
 * implement the two setters to bind a gradient and a card.
 */
package app.ui.binding;

import android.view.View;

/**
 * Views are final and set once in the constructor; gradient and card are non-final and start
 * null.
 */
public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Field names differ from the constructor parameter names; the assignments below map them by
   * position, for example primaryText into badgeTextView.
   */
  public final com.google.android.material.textview.MaterialTextView badgeTextView;
  public final com.google.android.material.textview.MaterialTextView bodyTextView;
  public final androidx.constraintlayout.widget.ConstraintLayout buttonContainer;
  public final com.google.android.material.textview.MaterialTextView captionTextView;
  public final androidx.constraintlayout.widget.ConstraintLayout captionTitleContainer;
  public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
  public final com.google.android.material.divider.MaterialDivider divider;
  public final android.widget.TextView footnoteTextView;
  public final androidx.constraintlayout.widget.ConstraintLayout footnoteContainer;
  public final android.widget.ImageView iconImageView;
  public final android.widget.ImageView secondaryImage;
  public final android.widget.ImageView imageView;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final com.google.android.material.button.MaterialButton primaryButton;
  public final androidx.core.widget.NestedScrollView scrollView;
  public final com.google.android.material.button.MaterialButton secondaryButton;
  public final androidx.constraintlayout.widget.ConstraintLayout textContainer;
  public final android.widget.TextView titleTextView;
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  /**
   * Set only by subclasses through setGradient.
   */
  public au.com.valdevan.domain.model.feed.CardImageGradient gradient;
  public app.benefits.header.ViewBinder card;

  public CardBaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, com.google.android.material.appbar.AppBarLayout appBar, com.google.android.material.textview.MaterialTextView primaryText,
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
    // Zero local fields, so this binding registers no observable fields with the base class.
    super(bindingComponent, root, 0);
    this.badgeTextView = primaryText;
    this.bodyTextView = secondaryText;
    this.buttonContainer = primaryContainer;
    this.captionTextView = tertiaryText;
    // Crosses names: the contentContainer parameter becomes captionTitleContainer, and
    // footerContainer becomes contentContainer.
    this.captionTitleContainer = contentContainer;
    this.contentContainer = footerContainer;
    this.divider = divider;
    // subtitleText becomes footnoteTextView and actionContainer becomes footnoteContainer; keep
    // this pairing if the parameters are reordered.
    this.footnoteTextView = subtitleText;
    this.footnoteContainer = actionContainer;
    this.iconImageView = primaryImage;
    this.secondaryImage = secondaryImage;
    this.imageView = tertiaryImage;
    // cardContainer becomes rootLayout, bottomContainer becomes textContainer and footerText
    // becomes titleTextView.
    this.rootLayout = cardContainer;
    this.primaryButton = primaryButton;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.textContainer = bottomContainer;
    this.titleTextView = footerText;
    this.toolbar = toolbar;
  }

  public abstract void setGradient(au.com.valdevan.domain.model.feed.CardImageGradient gradient);

  public abstract void setCard(app.benefits.header.ViewBinder card);

}
