package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.FeedCardBinding;
import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardImageTop;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding of the card_image_top_card_landscape layout: the top-image card of the card modal on small screens,
 * under the screen's own toolbar. Its implementation is app.ui.binding.CardImageTopBinding, the first commit's
 * implementation of FeedCardBinding (feed_image_top, the content of the feed's image-top card), so this class is a
 * FeedCardBinding: the same views, handed to FeedCardBinding in its order, stand below under the names the
 * implementation reads, with the actions it stores; the card, expanded and flag variables and the setters are
 * FeedCardBinding's. The card modal reads three of them under its own names: cardView (the first view, the one
 * the sibling cards give the card background), menuBtnListener (the listener both buttons hand their action to, as
 * the illustration card's primaryAction) and cardImage.
 */
public abstract class CardImageTopCardLandscapeBinding extends FeedCardBinding {
    public final MaterialTextView badgeView;
    public final MaterialTextView bodyView;
    public final ConstraintLayout bodyContainer;
    public final MaterialTextView bodyCopyView;
    public final ConstraintLayout buttonContainer;
    public final MaterialTextView captionView;
    public final ConstraintLayout captionTitleContainer;
    public final ConstraintLayout contentContainer;
    public final MaterialButton contextMenuButton;
    public final MaterialDivider divider;
    public final ConstraintLayout rootLayout;
    public final TextView footnoteView;
    public final ConstraintLayout footnoteContainer;
    public final ImageView iconView;
    public final ImageView imageView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout textContainer;
    public final TextView titleView;

    protected ViewBinder primaryAction;
    protected ViewBinder secondaryAction;

    public CardImageTopCardLandscapeBinding(DataBindingComponent bindingComponent, View root, MaterialTextView badgeView,
            MaterialTextView bodyView, ConstraintLayout bodyContainer, MaterialTextView bodyCopyView,
            ConstraintLayout buttonContainer, MaterialTextView captionView, ConstraintLayout captionTitleContainer,
            ConstraintLayout contentContainer, MaterialButton contextMenuButton, MaterialDivider divider,
            ConstraintLayout rootLayout, TextView footnoteView, ConstraintLayout footnoteContainer, ImageView iconView,
            ImageView imageView, MaterialButton primaryButton, MaterialButton secondaryButton,
            ConstraintLayout textContainer, TextView titleView) {
        super(bindingComponent, root, badgeView, bodyView, bodyContainer, bodyCopyView, buttonContainer, captionView,
                captionTitleContainer, contentContainer, contextMenuButton, divider, rootLayout, footnoteView,
                footnoteContainer, iconView, imageView, primaryButton, secondaryButton, textContainer, titleView);
        this.badgeView = badgeView;
        this.bodyView = bodyView;
        this.bodyContainer = bodyContainer;
        this.bodyCopyView = bodyCopyView;
        this.buttonContainer = buttonContainer;
        this.captionView = captionView;
        this.captionTitleContainer = captionTitleContainer;
        this.contentContainer = contentContainer;
        this.contextMenuButton = contextMenuButton;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.footnoteView = footnoteView;
        this.footnoteContainer = footnoteContainer;
        this.iconView = iconView;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.textContainer = textContainer;
        this.titleView = titleView;
    }

    // The views and variables under the names the card modal uses.
    public final MaterialTextView getCardView() {
        return badgeView;
    }

    public CardImageTop getCardImage() {
        return cardImageTop;
    }

    public Boolean getFlag() {
        return flag;
    }

    public ViewBinder getMenuBtnListener() {
        return primaryAction;
    }

    public void setMenuBtnListener(ViewBinder menuBtnListener) {
        setPrimaryAction(menuBtnListener);
    }
}
