/*
 * Declares the bindable surface of a feed card as an abstract data-binding base. The constructor
 * takes the inflated views and stores each one in a public final field. Subclasses implement the
 * setters that fill the m-prefixed variable fields. The getters at the end hand some of those
 * views out under other names. A concrete subclass decides which views each value reaches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardImageGradient;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardImageGradientBinding3 extends ViewDataBinding {

    @NonNull
    public final LinearLayout sectionLayout;
    @NonNull
    public final MaterialTextView bodyTextView;
    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final MaterialTextView captionView;
    @NonNull
    public final MaterialTextView bodyView;
    @NonNull
    public final MaterialTextView badgeView;
    @NonNull
    public final TextView footnoteView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton contextMenuButton;
    @NonNull
    public final MaterialButton secondaryButtonView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout cardRoot;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout textContainer;
    @NonNull
    public final ConstraintLayout captionLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Public and mutable; the Boolean fields are boxed and can be null, while mCardRadius starts
     * at 0.
     */
    public int mCardRadius;
    @Nullable
    public CardImageGradient mCardData;
    @Nullable
    public ViewBinder mContextMenuHandler;
    @Nullable
    public ViewBinder mActionHandler;
    @Nullable
    public ViewBinder mSecondaryActionHandler;
    @Nullable
    public Boolean mContainerVisible;
    @Nullable
    public Boolean mSecondaryVisible;

    /**
     * Parameters are matched to fields by position, not by name: titleText goes to badgeView,
     * subtitleText to bodyView, titleLayout to bodyLayout, bodyLayout to buttonLayout,
     * footerLayout to cardRoot, actionLayout to sectionLayout, imageLayout to contentLayout,
     * primaryButton to contextMenuButton, linkText to footnoteView, containerLayout to
     * footerLayout, imageView to iconView, imageView2 to imageView, secondaryButton to
     * primaryButton, imageButton to secondaryButtonView, imageContainer to textContainer and
     * footerText to titleView, so a change in argument order must follow this table.
     */
    public CardImageGradientBinding3(final DataBindingComponent dataBindingComponent, final View view, final MaterialTextView titleText, final MaterialTextView subtitleText, final ConstraintLayout titleLayout, final MaterialTextView bodyText, final ConstraintLayout bodyLayout, final MaterialTextView captionText, final ConstraintLayout captionLayout, final LinearLayout footerLayout, final MaterialCardView cardView, final LinearLayout actionLayout, final ConstraintLayout imageLayout, final MaterialButton primaryButton, final MaterialDivider divider, final TextView linkText, final ConstraintLayout containerLayout, final ImageView imageView, final ImageView imageView2, final MaterialButton secondaryButton, final MaterialButton imageButton, final ConstraintLayout imageContainer, final TextView footerText) {
        // A local field count of 0 means ViewDataBinding reserves no observable slots for this
        // base.
        super(dataBindingComponent, view, 0);
        this.badgeView = titleText;
        this.bodyView = subtitleText;
        this.bodyLayout = titleLayout;
        this.bodyTextView = bodyText;
        this.buttonLayout = bodyLayout;
        this.captionView = captionText;
        this.captionLayout = captionLayout;
        this.cardRoot = footerLayout;
        this.cardView = cardView;
        this.sectionLayout = actionLayout;
        this.contentLayout = imageLayout;
        this.contextMenuButton = primaryButton;
        this.divider = divider;
        this.footnoteView = linkText;
        this.footerLayout = containerLayout;
        this.iconView = imageView;
        this.imageView = imageView2;
        this.primaryButton = secondaryButton;
        this.secondaryButtonView = imageButton;
        this.textContainer = imageContainer;
        this.titleView = footerText;
    }

    /**
     * Every setter takes a nullable value except setCardRadius, which takes a primitive int.
     */
    public abstract void setActionHandler(@Nullable final ViewBinder p0);

    public abstract void setCardData(@Nullable final CardImageGradient p0);

    public abstract void setCardRadius(final int p0);

    public abstract void setContainerVisible(@Nullable final Boolean p0);

    public abstract void setContextMenuHandler(@Nullable final ViewBinder p0);

    public abstract void setImageHandler(@Nullable final ViewBinder p0);

    public abstract void setSecondaryVisible(@Nullable final Boolean p0);

    // The views under the names the feed adapters use.
    public final ConstraintLayout getButtonContainer() { return buttonLayout; }

    /**
     * Returns secondaryButtonView, the field filled from the constructor's imageButton argument.
     */
    public final MaterialButton getSecondaryButton() { return secondaryButtonView; }

    /**
     * Returns badgeView, which the constructor fills from its titleText argument.
     */
    public final MaterialTextView getBackgroundView() { return badgeView; }

    /**
     * Returns imageView, filled from the imageView2 argument; iconView holds the first ImageView
     * argument instead.
     */
    public final ImageView getForegroundView() { return imageView; }
}
