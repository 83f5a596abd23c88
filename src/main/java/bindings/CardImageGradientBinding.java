package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardImageGradient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding of the card_image_gradient layout: the gradient card shown full screen by the card modal on a
 * large screen, with its toolbar. Its implementation is app.ui.binding.CardImageGradientBinding, which reads the views
 * and variables below by these names (those of app.ui.binding.CardBaseBinding, which it was declared to extend); the
 * views come in the order of its constructor call. The card modal reads buttonContainer, the buttons, scrollView and
 * toolbar by these names, and three views under its own: cardView (badgeTextView, the first card view, the one each
 * sibling card gives the card background: a guess), gradientView (secondaryImage, the one view of the card the binding
 * binds nothing to: a guess) and icon (iconImageView, the view the binding shows the card's icon in).
 */
public abstract class CardImageGradientBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MaterialTextView badgeTextView;
    public final MaterialTextView bodyTextView;
    public final ConstraintLayout buttonContainer;
    public final MaterialTextView captionTextView;
    public final ConstraintLayout captionTitleContainer;
    public final ConstraintLayout contentContainer;
    public final MaterialDivider divider;
    public final TextView footnoteTextView;
    public final ConstraintLayout footnoteContainer;
    public final ImageView iconImageView;
    public final ImageView secondaryImage;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final MaterialButton primaryButton;
    public final NestedScrollView scrollView;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout textContainer;
    public final TextView titleTextView;
    public final MaterialToolbar toolbar;

    protected CardImageGradient gradient;
    protected ViewBinder card;

    public CardImageGradientBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar,
            MaterialTextView badgeTextView, MaterialTextView bodyTextView, ConstraintLayout buttonContainer,
            MaterialTextView captionTextView, ConstraintLayout captionTitleContainer, ConstraintLayout contentContainer,
            MaterialDivider divider, TextView footnoteTextView, ConstraintLayout footnoteContainer,
            ImageView iconImageView, ImageView secondaryImage, ImageView imageView, ConstraintLayout rootLayout,
            MaterialButton primaryButton, NestedScrollView scrollView, MaterialButton secondaryButton,
            ConstraintLayout textContainer, TextView titleTextView, MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.badgeTextView = badgeTextView;
        this.bodyTextView = bodyTextView;
        this.buttonContainer = buttonContainer;
        this.captionTextView = captionTextView;
        this.captionTitleContainer = captionTitleContainer;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.footnoteTextView = footnoteTextView;
        this.footnoteContainer = footnoteContainer;
        this.iconImageView = iconImageView;
        this.secondaryImage = secondaryImage;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.textContainer = textContainer;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    public final MaterialTextView getCardView() {
        return badgeTextView;
    }

    public final ImageView getGradientView() {
        return secondaryImage;
    }

    public final ImageView getIcon() {
        return iconImageView;
    }

    public CardImageGradient getGradient() {
        return gradient;
    }

    public abstract void setGradient(CardImageGradient gradient);

    public ViewBinder getCard() {
        return card;
    }

    public abstract void setCard(ViewBinder card);
}
