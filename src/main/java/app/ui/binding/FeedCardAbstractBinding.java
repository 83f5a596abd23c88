/*
 * Abstract binding for a feed card. It holds final references to the card's text, button, image,
 * divider and layout views, plus public fields for the variable values. The constructor registers
 * no observable slots, and all input arrives through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardImageBottom;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public abstract class FeedCardAbstractBinding extends ViewDataBinding
{
    public final ConstraintLayout footerLayout;
    public CardImageBottom mCardImageBottom;
    public final ConstraintLayout textContainer;
    public final TextView titleText;
    public final ImageView imageView;
    public final MaterialButton primaryButton;
    public final MaterialCardView image;
    public final ConstraintLayout materialBarLayout;
    public final TextView footerText;
    public final MaterialDivider divider;
    public final MaterialCardView cardView;
    public final ConstraintLayout buttonContainer;
    public final ConstraintLayout captionLayout;
    public final ConstraintLayout bodyLayout;
    public final MaterialButton imageButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView secondaryBodyText;
    public final MaterialTextView captionText;
    public final MaterialTextView bodyText;
    public final MaterialTextView badgeText;

    public ViewBinder primaryAction;

    public ViewBinder secondaryAction;

    /**
     * A plain int, so it is 0 until assigned.
     */
    public int mCornerRadius;

    public ViewBinder secondaryActionHandler;

    /**
     * Boxed Booleans start as null, so code reading them must treat null as a case separate from
     * false.
     */
    public Boolean mHighlighted;

    public Boolean mDividerVisible;

    public FeedCardAbstractBinding(DataBindingComponent bindingComponent, View root, MaterialTextView titleText,
            MaterialTextView subtitleText, ConstraintLayout titleLayout, MaterialTextView bodyText,
            ConstraintLayout bodyLayout, MaterialTextView captionText, ConstraintLayout captionLayout,
            MaterialCardView cardView, MaterialButton primaryButton, MaterialDivider divider,
            TextView linkText, ConstraintLayout actionLayout, ImageView imageView,
            MaterialCardView imageCardView, ConstraintLayout imageLayout, MaterialButton imageButton,
            MaterialButton secondaryButton, ConstraintLayout footerLayout, TextView footerText) {
        super(bindingComponent, root, 0);
        // Views are stored by argument position, and field names differ from parameter names:
        // titleText is stored in badgeText and subtitleText in bodyText. Callers must therefore
        // pass views in the declared order.
        this.badgeText = titleText;
        this.bodyText = subtitleText;
        // The layout arguments shift as well: titleLayout goes to bodyLayout, bodyText to
        // secondaryBodyText, and bodyLayout to buttonContainer.
        this.bodyLayout = titleLayout;
        this.secondaryBodyText = bodyText;
        this.buttonContainer = bodyLayout;
        this.captionText = captionText;
        this.captionLayout = captionLayout;
        this.cardView = cardView;
        this.imageButton = primaryButton;
        this.divider = divider;
        this.footerText = linkText;
        this.footerLayout = actionLayout;
        this.imageView = imageView;
        this.image = imageCardView;
        this.materialBarLayout = imageLayout;
        // The imageButton argument lands in primaryButton, while the primaryButton argument was
        // stored in imageButton above, so the two buttons swap names here.
        this.primaryButton = imageButton;
        this.secondaryButton = secondaryButton;
        this.textContainer = footerLayout;
        this.titleText = footerText;
    }

    public abstract void setPrimaryAction(ViewBinder primaryAction);

    public abstract void setSecondaryAction(ViewBinder secondaryAction);

    public abstract void setCornerRadius(int cornerRadius);

    public abstract void setCardClickListener(ViewBinder cardClickListener);

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setDividerVisible(Boolean dividerVisible);

    public abstract void setCardImageBottom(CardImageBottom cardImageBottom);
}
