/*
 * Holds the views of a scrolling card-detail screen as final fields that the constructor sets
 * once. These are a toolbar, header and subtitle texts, a price, two icons, two buttons and
 * several constraint sections. It also has two mutable variables, plan and cardImage, whose
 * abstract setters are left to subclasses; this class never reads either variable itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardImageBottom;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardDetailBaseBinding extends ViewDataBinding {
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout bottomLayout;
    public final MaterialDivider divider;
    public final TextView footnoteView;
    public final ConstraintLayout footerLayout;
    public final MaterialTextView headerView;
    public final ImageView iconView;
    public final TextView labelView;
    public final MaterialTextView priceView;
    public final MaterialButton primaryButton;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it, such
     * as a setCardImage implementation.
     */
    public CardImageBottom cardImage;
    /**
     * Like cardImage, starts null because the constructor leaves it unset.
     */
    public ViewBinder plan;
    public final ImageView secondIconView;
    public final MaterialButton secondaryButton;
    public final NestedScrollView scrollView;
    public final ConstraintLayout summaryLayout;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView subtitleView;
    public final MaterialToolbar toolbar;
    /**
     * Views arrive in an order that differs from the field order, so every argument must match
     * this parameter list exactly. Two ImageView and two MaterialButton parameters share types, so
     * swapping one pair would still compile.
     */
    public CardDetailBaseBinding(DataBindingComponent bindingComponent, View root, MaterialTextView headerView, MaterialTextView subtitleView, ConstraintLayout contentLayout, MaterialTextView priceView, ConstraintLayout summaryLayout, ConstraintLayout footerLayout, MaterialDivider divider, TextView labelView, ConstraintLayout infoLayout, ImageView iconView, ImageView secondIconView, ConstraintLayout actionLayout, MaterialButton primaryButton, NestedScrollView scrollView, MaterialButton secondaryButton, ConstraintLayout bottomLayout, TextView footnoteView, MaterialToolbar toolbar) {
        // Zero observable local fields: the views are wired once and nothing here is registered
        // for change tracking.
        super(bindingComponent, root, 0);
        this.headerView = headerView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.priceView = priceView;
        this.summaryLayout = summaryLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.labelView = labelView;
        this.infoLayout = infoLayout;
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.actionLayout = actionLayout;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.bottomLayout = bottomLayout;
        this.footnoteView = footnoteView;
        this.toolbar = toolbar;
    }
    /**
     * How setting plan or cardImage leads to a rebind is decided entirely by the subclass.
     */
    public abstract void setPlan(ViewBinder plan);
    public abstract void setCardImage(CardImageBottom cardImage);
}
