/*
 * Holds the views of a card section layout as final fields and declares abstract setters for the
 * section's variables: badge and divider visibility, three ViewBinder actions, an illustration and
 * a position. Subclasses pass the views through the constructor, whose parameter order differs
 * from the field order, so each argument must go to the parameter of the matching name. The
 * constructor reports zero observed fields to ViewDataBinding. Three getters expose some views
 * under the names the feed list uses, and these names do not match the field names one to one.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardSectionBinding extends ViewDataBinding {
    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final ConstraintLayout badgeLayout;

    public final MaterialTextView badgeText;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView descriptionView;

    public final ConstraintLayout primaryLayout;

    public final MaterialCardView cardView;

    public final ConstraintLayout secondaryLayout;

     public final MaterialButton primaryButtonView;

     public final MaterialDivider dividerView;

     public final ConstraintLayout illustrationLayout;

     public final TextView countView;

     public final ConstraintLayout actionLayout;

     public final ImageView leadingIcon;

     public final ImageView trailingIcon;

     public final MaterialButton secondaryButtonView;

     public final MaterialButton tertiaryButtonView;

     public final ConstraintLayout footerLayout;

     public final TextView labelView;


    /**
     * bindingComponent is the thirteenth parameter, after the views and layouts, not the first as
     * in ViewDataBinding's own constructor.
     */
    public CardSectionBinding( View root,  ImageView leadingIcon,  ImageView trailingIcon,  TextView countView,
                                  TextView labelView,  ConstraintLayout badgeLayout,  ConstraintLayout contentLayout,
                                  ConstraintLayout primaryLayout,  ConstraintLayout secondaryLayout,
                                  ConstraintLayout illustrationLayout,  ConstraintLayout actionLayout,
                                  ConstraintLayout footerLayout, DataBindingComponent bindingComponent,  MaterialButton primaryButtonView,
                                  MaterialButton secondaryButtonView,  MaterialButton tertiaryButtonView,
                                  MaterialCardView cardView,  MaterialDivider dividerView,  MaterialTextView titleView,
                                  MaterialTextView subtitleView,  MaterialTextView badgeText,  MaterialTextView descriptionView) {
        // Zero local fields means this base registers no observables of its own.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.contentLayout = contentLayout;
        this.descriptionView = descriptionView;
        this.primaryLayout = primaryLayout;
        this.cardView = cardView;
        this.secondaryLayout = secondaryLayout;
        this.primaryButtonView = primaryButtonView;
        this.dividerView = dividerView;
        this.illustrationLayout = illustrationLayout;
        this.countView = countView;
        this.actionLayout = actionLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.secondaryButtonView = secondaryButtonView;
        this.tertiaryButtonView = tertiaryButtonView;
        this.footerLayout = footerLayout;
        this.labelView = labelView;
    }

    public abstract void setShowBadge(Boolean showBadge);

    public abstract void setPrimaryAction(ViewBinder primaryAction);

    /**
     * The position is the only primitive variable, so it cannot be null, unlike the boxed Boolean
     * flags.
     */
    public abstract void setSectionPosition(int sectionPosition);

    public abstract void setSecondaryAction(ViewBinder secondaryAction);

    public abstract void setTertiaryAction(ViewBinder tertiaryAction);

    public abstract void setShowDivider(Boolean showDivider);

    public abstract void setIllustration(CardIllustration illustration);
    /**
     * Current values of the section variables; they are public, and nothing in this class reads or
     * writes them.
     */
    public Boolean mShowBadge;
    public Boolean mShowDivider;
    public ViewBinder mPrimaryAction;
    public ViewBinder mSecondaryAction;
    public ViewBinder mTertiaryAction;
    public CardIllustration mIllustration;
    public int mSectionPosition;

    // The button row under the names the feed list uses (the views the binding shows by showButtonContainer, button and secondaryButton).
    public final ConstraintLayout getButtonContainer() { return contentLayout; }

    /**
     * The primary button is the view held in secondaryButtonView, not primaryButtonView.
     */
    public final MaterialButton getPrimaryButton() { return secondaryButtonView; }

    /**
     * Likewise the secondary button is tertiaryButtonView; primaryButtonView has no getter here.
     */
    public final MaterialButton getSecondaryButton() { return tertiaryButtonView; }
}
