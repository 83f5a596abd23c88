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

/**
 * Abstract base for an image card layout. It only stores the views and the last values passed to
 * the setters; subclasses implement the setters and write these fields.
 */
public abstract class FeedCardBinding6 extends androidx.databinding.ViewDataBinding {
    /**
     * Parameters are positional, and several share a type, such as the seven ConstraintLayouts and
     * the three MaterialButtons. Swapping two of the same type still compiles but binds the wrong
     * views. The binding component sits between the layouts and the buttons.
     */
    public FeedCardBinding6(View _root, ImageView imageView, ImageView imageOverlay, TextView footerText, TextView countText
        , ConstraintLayout actionLayout, ConstraintLayout actionsLayout, ConstraintLayout footerLayout, ConstraintLayout imageLayout, ConstraintLayout contentLayout, ConstraintLayout badgeLayout, ConstraintLayout headerLayout
        , androidx.databinding.DataBindingComponent _bindingComponent
        , MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, MaterialCardView cardView, MaterialDivider divider
        , MaterialTextView subtitleView, MaterialTextView titleView, MaterialTextView detailView, MaterialTextView badgeView) {
        // Zero observed fields at this level.
        super(_bindingComponent, _root, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.actionLayout = actionLayout;
        this.detailView = detailView;
        this.actionsLayout = actionsLayout;
        this.badgeView = badgeView;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
        this.imageLayout = imageLayout;
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.badgeLayout = badgeLayout;
        this.imageView = imageView;
        this.imageOverlay = imageOverlay;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.headerLayout = headerLayout;
        this.countText = countText;
    }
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
     * This is an int, so unlike the Boolean fields it defaults to 0 rather than null.
     */
    public int position;
    public ViewBinder sectionAction;
    public Boolean showDivider;
    public ViewBinder headerAction;
    public CardImageTop image;
    public final ConstraintLayout actionLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final ConstraintLayout actionsLayout;
    public final MaterialCardView cardView;
    public final MaterialTextView subtitleView;
    public final MaterialDivider divider;
    public final MaterialTextView titleView;
    public final TextView footerText;
    public final ConstraintLayout footerLayout;
    public final MaterialTextView detailView;
    public final ImageView imageView;
    public final ImageView imageOverlay;
    public final ConstraintLayout imageLayout;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView badgeView;
    public final TextView countText;
    public final ConstraintLayout badgeLayout;
    public final ConstraintLayout headerLayout;

}
