/*
 * Abstract data-binding holder for a feed card: it stores nineteen views passed in by a subclass
 * and declares abstract setters for the card's variables, which the subclass must implement. The
 * variable fields are plain public fields with no change tracking here, and the base class is
 * given no observable slots. Three final getters return some of the stored views under other
 * names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardImageTop;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public abstract class FeedCardBinding extends ViewDataBinding {

    /**
     * Public fields with no setter logic in this class; which field each abstract setter writes is
     * decided by the subclass.
     */
    public CardImageTop cardImageTop;
    public ViewBinder viewModel;
    /**
     * A boxed Boolean, so it can be null, unlike the primitive expanded below, which defaults to
     * false.
     */
    public Boolean flag;
    public ViewBinder secondaryViewModel;
    public boolean expanded;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final ConstraintLayout headerLayout;
    public final MaterialTextView bodyView;
    public final ConstraintLayout detailLayout;
    public final MaterialTextView detailText;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout actionsLayout;
    public final MaterialButton primaryButton;
    public final MaterialDivider materialDivider;
    public final ConstraintLayout badgeLayout;
    public final TextView badge;
    public final ConstraintLayout priceLayout;
    public final ImageView iconView;
    public final ImageView expand;
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final ConstraintLayout expandedLayout;
    public final TextView footerText;

    public FeedCardBinding(final DataBindingComponent bindingComponent, final View root,
                              final MaterialTextView titleView, final MaterialTextView subtitleView,
                              final ConstraintLayout headerLayout, final MaterialTextView bodyView,
                              final ConstraintLayout detailLayout, final MaterialTextView detailText,
                              final ConstraintLayout footerLayout, final ConstraintLayout actionsLayout,
                              final MaterialButton primaryButton, final MaterialDivider divider,
                              final ConstraintLayout badgeLayout, final TextView badge,
                              final ConstraintLayout priceLayout, final ImageView iconView, final ImageView expand,
                              final MaterialButton leftButton, final MaterialButton rightButton,
                              final ConstraintLayout expandedLayout, final TextView footerText) {
        // A local field count of 0, so this class registers no observables of its own.
        super(bindingComponent, root, 0);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.headerLayout = headerLayout;
        this.bodyView = bodyView;
        this.detailLayout = detailLayout;
        this.detailText = detailText;
        this.footerLayout = footerLayout;
        this.actionsLayout = actionsLayout;
        this.primaryButton = primaryButton;
        // The divider parameter is stored under the name materialDivider.
        this.materialDivider = divider;
        this.badgeLayout = badgeLayout;
        this.badge = badge;
        this.priceLayout = priceLayout;
        this.iconView = iconView;
        this.expand = expand;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.expandedLayout = expandedLayout;
        this.footerText = footerText;
    }

    /**
     * Takes a ViewBinder, the same type as the viewModel and secondaryViewModel fields.
     */
    public abstract void setPrimaryAction(ViewBinder primaryAction);

    public abstract void setSecondaryAction(ViewBinder secondaryAction);

    /**
     * A null flag is passed to the subclass unchanged.
     */
    public abstract void setFlag(Boolean flag);

    public abstract void setCardImage(CardImageTop cardImage);

    public abstract void setExpanded(boolean expanded);

    // The views under the names the feed adapters use.
    public final ConstraintLayout getButtonContainer() { return detailLayout; }

    /**
     * This is the same object as rightButton, not a separate view, so a change made through either
     * name affects one button.
     */
    public final MaterialButton getSecondaryButton() { return rightButton; }

    /**
     * Returns actionsLayout; the background and the actions container are one view.
     */
    public final ConstraintLayout getBackgroundView() { return actionsLayout; }
}
