/*
 * Declares the abstract binding holder for a feed card made of an image area (icon, image and
 * gradient layers), a text area with title, body, caption and footnote, a badge, a divider and two
 * buttons, each grouped in ConstraintLayout containers. All view references arrive through the
 * constructor and are kept in final fields. The presenter and cardImage data fields are filled by
 * subclasses through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardImageGradient;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardImageGradientBinding2 extends androidx.databinding.ViewDataBinding {

  // views
  public final MaterialTextView titleView;

  public final TextView badgeView;

  public final MaterialTextView captionView;

  public final MaterialDivider divider;

  public final MaterialButton primaryButton;

  public final MaterialTextView bodyView;

  public final MaterialTextView footnoteView;

  public final ConstraintLayout titleContainer;

  public final ImageView iconView;

  public final ImageView imageView;

  public final ImageView gradientView;

  public final MaterialButton secondaryButton;

  public final TextView footerLabel;

  public final ConstraintLayout captionContainer;

  public final ConstraintLayout textContainer;

  public final ConstraintLayout imageContainer;

  public final ConstraintLayout footnoteContainer;

  public final ConstraintLayout secondaryContainer;

  public final ConstraintLayout buttonContainer;

  // data
  public ViewBinder presenter;

  public CardImageGradient cardImage;

  // constructor
  public CardImageGradientBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root,
                                   MaterialTextView title,
                                   MaterialTextView body,
                                   ConstraintLayout titleContainer,
                                   MaterialTextView caption,
                                   ConstraintLayout captionContainer,
                                   MaterialTextView footnote,
                                   ConstraintLayout footnoteContainer,
                                   ConstraintLayout buttonContainer,
                                   MaterialDivider divider,
                                   ConstraintLayout textContainer,
                                   TextView badgeView,
                                   ConstraintLayout imageContainer,
                                   ImageView iconView,
                                   ImageView imageView,
                                   ImageView gradientView,
                                   MaterialButton primaryButton,
                                   MaterialButton secondaryButton,
                                   ConstraintLayout secondaryContainer,
                                   TextView footerLabel) {
    // A local field count of zero reserves no observable slots, so a subclass cannot register
    // LiveData or Observable objects here for automatic updates.
    super(bindingComponent, root, 0);
    // Constructor order differs from field order: title, body, caption and footnote feed
    // titleView, bodyView, captionView and footnoteView. Many parameters share a type (four
    // MaterialTextViews, seven ConstraintLayouts, three ImageViews), so a swapped argument still
    // compiles.
    this.titleView = title;
    this.bodyView = body;
    this.titleContainer = titleContainer;
    this.captionView = caption;
    this.captionContainer = captionContainer;
    this.footnoteView = footnote;
    this.footnoteContainer = footnoteContainer;
    this.buttonContainer = buttonContainer;
    this.divider = divider;
    this.textContainer = textContainer;
    this.badgeView = badgeView;
    this.imageContainer = imageContainer;
    this.iconView = iconView;
    this.imageView = imageView;
    this.gradientView = gradientView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.secondaryContainer = secondaryContainer;
    this.footerLabel = footerLabel;
  }

  /**
   * Subclasses implement these to store presenter or cardImage. Both fields are public, so
   * assigning one directly bypasses the setter.
   */
  public abstract void setPresenter(ViewBinder presenter);

  public abstract void setCardImage(CardImageGradient cardImage);

}
