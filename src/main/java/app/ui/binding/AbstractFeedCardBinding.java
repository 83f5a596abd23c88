/*
 * Declares a card binding's view references and bound variables, and leaves every variable setter
 * abstract for subclasses. A subclass passes the inflated views to the constructor, which stores
 * each one in a final field. The abstract setters take the card model, three kinds of ViewBinder
 * listener, a corner radius, and expanded and loading flags. The m-prefixed fields are public and
 * mutable, and nothing in this class writes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardImageGradient;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractFeedCardBinding extends ViewDataBinding {

    /**
     * Defaults to 0 until something assigns it.
     */
    public int mRadius;

    public CardImageGradient mCard;

    public ViewBinder mAction;

    public ViewBinder mSecondaryAction;

    public ViewBinder mContextMenuListener;

    /**
     * Boxed Boolean, so null is a possible value distinct from false.
     */
    public Boolean mExpanded;

    /**
     * Boxed like mExpanded, so it can be null as well as true or false.
     */
    public Boolean mLoading;

    public final MaterialTextView badgeText;

    public final MaterialTextView bodyText;

    public final ConstraintLayout bodyContainer;

    public final MaterialTextView bodyTextExpanded;

    public final ConstraintLayout buttonContainer;

    public final MaterialTextView titleText;

    public final ConstraintLayout captionTitleContainer;

    public final ConstraintLayout contentContainer;

    public final MaterialCardView cardView;

    public final ConstraintLayout expandableLayout;

    public final MaterialButton contextMenuButton;

    public final MaterialDivider divider;

    public final TextView footnoteText;

    public final ConstraintLayout footnoteContainer;

    public final ImageView iconImage;

    public final ImageView image;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final ConstraintLayout textContainer;

    public final TextView captionText;

    /**
     * The assignments below match parameters to fields by position, not by name. For example,
     * titleView becomes badgeText, primaryButton becomes contextMenuButton and primaryIconButton
     * becomes primaryButton. Callers must therefore pass views in parameter order, whatever each
     * parameter is called.
     */
    public AbstractFeedCardBinding(View root,
                                   ImageView imageView,
                                   ImageView iconView,
                                   TextView footnoteView,
                                   TextView textContainer,
                                   ConstraintLayout captionLayout,
                                   ConstraintLayout titleLayout,
                                   ConstraintLayout bodyLayout,
                                   ConstraintLayout footerLayout,
                                   ConstraintLayout sectionLayout,
                                   ConstraintLayout iconLayout,
                                   ConstraintLayout secondaryButtonLayout,
                                   DataBindingComponent bindingComponent,
                                   MaterialButton primaryButton,
                                   MaterialButton primaryIconButton,
                                   MaterialButton secondaryButtonView,
                                   MaterialCardView cardView,
                                   MaterialDivider divider,
                                   MaterialTextView titleView,
                                   MaterialTextView bodyView,
                                   MaterialTextView captionView,
                                   MaterialTextView titleTextView) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.badgeText = titleView;
        this.bodyText = bodyView;
        this.bodyContainer = captionLayout;
        // bodyTextExpanded is filled from the captionView argument, not from bodyView.
        this.bodyTextExpanded = captionView;
        this.buttonContainer = titleLayout;
        this.titleText = titleTextView;
        this.captionTitleContainer = bodyLayout;
        this.contentContainer = footerLayout;
        this.cardView = cardView;
        this.expandableLayout = sectionLayout;
        this.contextMenuButton = primaryButton;
        this.divider = divider;
        this.footnoteText = footnoteView;
        this.footnoteContainer = iconLayout;
        this.iconImage = imageView;
        this.image = iconView;
        // The primaryButton field comes from primaryIconButton, because the primaryButton argument
        // already went to contextMenuButton.
        this.primaryButton = primaryIconButton;
        this.secondaryButton = secondaryButtonView;
        this.textContainer = secondaryButtonLayout;
        // captionText receives the parameter named textContainer, while the textContainer field
        // was filled from secondaryButtonLayout.
        this.captionText = textContainer;
    }

    /**
     * Takes a Boolean, so null can reach implementations as well as true or false.
     */
    public abstract void setLoading(Boolean loading);

    public abstract void setSectionListener(ViewBinder sectionListener);

    /**
     * The radius arrives as an int, and any conversion for the card view is left to the
     * implementation.
     */
    public abstract void setCornerRadius(int cornerRadius);

    public abstract void setActionListener(ViewBinder actionListener);

    public abstract void setContextMenuListener(ViewBinder contextMenuListener);

    /**
     * Boxed Boolean like setLoading, so null is a possible argument.
     */
    public abstract void setExpanded(Boolean expanded);

    public abstract void setCard(CardImageGradient card);

}
