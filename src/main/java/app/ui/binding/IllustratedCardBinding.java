/*
 * Declares the views of an illustrated card layout and five bound values for a subclass that
 * implements the setters and the binding pass. The values are an illustration, two action binders
 * and two Boolean flags. The constructor only stores views and reserves no observable slots, so
 * the base binding watches none of the five values for changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardIllustration;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public abstract class IllustratedCardBinding extends ViewDataBinding {

    public CardIllustration illustration;

    public ViewBinder primaryAction;

    public ViewBinder secondaryAction;

    /**
     * Boxed Booleans, so each flag can be null as well as true or false.
     */
    public Boolean visibleFlag;

    public Boolean expandedFlag;

    public final MaterialTextView badgeText;

    public final MaterialTextView bodyText;

    public final ConstraintLayout bodyContainer;

    public final MaterialTextView secondaryBodyText;

    public final ConstraintLayout buttonContainer;

    public final MaterialTextView captionText;

    public final ConstraintLayout captionTitleContainer;

    public final ConstraintLayout contentContainer;

    public final MaterialButton menuButton;

    public final MaterialDivider divider;

    public final ConstraintLayout cardLayout;

    public final TextView footnoteText;

    public final ConstraintLayout footnoteContainer;

    public final ImageView iconImage;

    public final ImageView illustrationImage;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final ConstraintLayout textContainer;

    public final TextView titleText;

    /**
     * Each field takes the argument in the same position, not the argument with the same name. For
     * example, badgeText gets the titleText argument, bodyContainer gets headerLayout, and
     * titleText gets the last argument, captionText.
     */
    public IllustratedCardBinding(DataBindingComponent _bindingComponent,
            View _root, MaterialTextView titleText,
            MaterialTextView subtitleText, ConstraintLayout headerLayout,
            MaterialTextView bodyText, ConstraintLayout bodyLayout,
            MaterialTextView footerText, ConstraintLayout footerLayout,
            ConstraintLayout actionLayout, MaterialButton primaryButton,
            MaterialDivider dividerView, ConstraintLayout contentLayout,
            TextView badgeText, ConstraintLayout badgeLayout,
            ImageView iconView, ImageView endIconView,
            MaterialButton secondaryButton, MaterialButton tertiaryButton,
            ConstraintLayout footerContainer, TextView captionText) {
        super(_bindingComponent, _root, 0);
        this.badgeText = titleText;
        this.bodyText = subtitleText;
        this.bodyContainer = headerLayout;
        this.secondaryBodyText = bodyText;
        this.buttonContainer = bodyLayout;
        this.captionText = footerText;
        this.captionTitleContainer = footerLayout;
        this.contentContainer = actionLayout;
        this.menuButton = primaryButton;
        this.divider = dividerView;
        // cardLayout holds the contentLayout argument, and contentContainer holds the actionLayout
        // argument.
        this.cardLayout = contentLayout;
        this.footnoteText = badgeText;
        this.footnoteContainer = badgeLayout;
        this.iconImage = iconView;
        this.illustrationImage = endIconView;
        // primaryButton and secondaryButton hold the secondaryButton and tertiaryButton arguments,
        // while menuButton holds the primaryButton argument.
        this.primaryButton = secondaryButton;
        this.secondaryButton = tertiaryButton;
        this.textContainer = footerContainer;
        this.titleText = captionText;
    }

    public abstract void setVisibleFlag(Boolean visibleFlag);

    public abstract void setExpandedFlag(Boolean expandedFlag);

    public abstract void setPrimaryAction(ViewBinder primaryAction);

    public abstract void setSecondaryAction(ViewBinder secondaryAction);

    public abstract void setIllustration(CardIllustration illustration);
}
