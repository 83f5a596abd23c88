/*
 * Abstract data-binding base for a feed card layout. The constructor takes the card's views and
 * stores them in final fields. A subclass implements the variable setters and keeps the current
 * values in the public fields below. With a local field count of 0, it observes no fields of its
 * own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valdevan.domain.model.feed.CardImageTop;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.benefits.header.ViewBinder;

public abstract class FeedCardBinding6 extends androidx.databinding.ViewDataBinding {
    public FeedCardBinding6(View _root, ImageView imageView, ImageView imageOverlay, TextView footerText, TextView countText
        , ConstraintLayout actionLayout, ConstraintLayout actionsLayout, ConstraintLayout footerLayout, ConstraintLayout imageLayout, ConstraintLayout contentLayout, ConstraintLayout badgeLayout, ConstraintLayout headerLayout
        , androidx.databinding.DataBindingComponent _bindingComponent
        , MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, MaterialCardView cardView, MaterialDivider divider
        , MaterialTextView subtitleView, MaterialTextView titleView, MaterialTextView detailView, MaterialTextView badgeView) {
        super(_bindingComponent, _root, 0);
        // Parameters are not all stored under the field of the same name. subtitleView goes to
        // badgeView, titleView to bodyView, badgeView to captionView and countText to titleView,
        // so check the assignments before relying on a field.
        this.badgeView = subtitleView;
        this.bodyView = titleView;
        this.bodyContainer = actionLayout;
        this.bodyTextView = detailView;
        this.buttonContainer = actionsLayout;
        this.captionView = badgeView;
        this.captionTitleContainer = footerLayout;
        this.cardView = cardView;
        this.contentContainer = imageLayout;
        // The buttons shift by one: primaryButton is kept as contextMenuButton, secondaryButton as
        // primaryButton and tertiaryButton as secondaryButton.
        this.contextMenuButton = primaryButton;
        this.dividerView = divider;
        this.dividerContainer = contentLayout;
        this.footnoteView = footerText;
        this.footnoteContainer = badgeLayout;
        this.iconView = imageView;
        this.imageView = imageOverlay;
        this.primaryButton = secondaryButton;
        this.secondaryButton = tertiaryButton;
        this.textContainer = headerLayout;
        this.titleView = countText;
    }
    /**
     * loading and showDivider take a boxed Boolean, so callers may pass null; the subclass decides
     * how null is shown.
     */
    public abstract void setLoading(Boolean loading);

    public abstract void setFooterAction(ViewBinder footerAction);

    public abstract void setPosition(int position);

    public abstract void setSectionAction(ViewBinder sectionAction);

    public abstract void setShowDivider(Boolean showDivider);

    public abstract void setHeaderAction(ViewBinder headerAction);

    public abstract void setImage(CardImageTop image);

    public ViewBinder footerAction;
    public Boolean loading;
    /**
     * position is an int, unlike its neighbours, so it starts at 0 while the other variables start
     * as null.
     */
    public int position;
    public ViewBinder sectionAction;
    public Boolean showDivider;
    public ViewBinder headerAction;
    public CardImageTop image;
    /**
     * The views below are set once in the constructor and never reassigned.
     */
    public final ConstraintLayout bodyContainer;
    public final MaterialButton contextMenuButton;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout buttonContainer;
    public final MaterialCardView cardView;
    public final MaterialTextView badgeView;
    public final MaterialDivider dividerView;
    public final MaterialTextView bodyView;
    public final TextView footnoteView;
    public final ConstraintLayout captionTitleContainer;
    public final MaterialTextView bodyTextView;
    public final ImageView iconView;
    public final ImageView imageView;
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout dividerContainer;
    public final MaterialTextView captionView;
    public final TextView titleView;
    public final ConstraintLayout footnoteContainer;
    public final ConstraintLayout textContainer;

}
