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

/**
 * Base for an illustrated card; the five variable fields are public and written by the concrete
 * setters, and nineteen views come from the subclass.
 */
public abstract class IllustratedCardBinding extends ViewDataBinding {

    public CardIllustration illustration;

    public ViewBinder primaryAction;

    public ViewBinder secondaryAction;

    /**
     * visibleFlag and expandedFlag are boxed Booleans, so each can be null as well as true or
     * false.
     */
    public Boolean visibleFlag;

    public Boolean expandedFlag;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final ConstraintLayout headerLayout;

    public final MaterialTextView bodyText;

    public final ConstraintLayout bodyLayout;

    public final MaterialTextView footerText;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout actionLayout;

    public final MaterialButton primaryButton;

    public final MaterialDivider dividerView;

    public final ConstraintLayout contentLayout;

    public final TextView badgeText;

    public final ConstraintLayout badgeLayout;

    public final ImageView iconView;

    public final ImageView endIconView;

    public final MaterialButton secondaryButton;

    public final MaterialButton tertiaryButton;

    public final ConstraintLayout footerContainer;

    public final TextView captionText;

    /**
     * Views arrive in this fixed order; several parameters share a type, so a swapped argument
     * would still compile and bind the wrong view.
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
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.bodyText = bodyText;
        this.bodyLayout = bodyLayout;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.primaryButton = primaryButton;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.badgeText = badgeText;
        this.badgeLayout = badgeLayout;
        this.iconView = iconView;
        this.endIconView = endIconView;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.footerContainer = footerContainer;
        this.captionText = captionText;
    }

    /**
     * In the concrete bindings here, each such setter stores the value, sets a dirty bit, notifies
     * the property change and requests a rebind.
     */
    public abstract void setVisibleFlag(Boolean visibleFlag);

    public abstract void setExpandedFlag(Boolean expandedFlag);

    public abstract void setPrimaryAction(ViewBinder primaryAction);

    public abstract void setSecondaryAction(ViewBinder secondaryAction);

    public abstract void setIllustration(CardIllustration illustration);
}
