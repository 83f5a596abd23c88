/*
 * Holds the card view and the included text binding for a feed card, together with listener, flag,
 * radius and text fields that the abstract setters fill. Two extra booleans have plain setters
 * that only store the value.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.feed.CardText;

import app.benefits.header.ViewBinder;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for feed cards that wrap an included FeedCardBinding3. Subclasses implement the seven
 * setters.
 */
public abstract class FeedCardBaseBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final FeedCardBinding3 textBinding;

    public ViewBinder cardActionListener;

    public ViewBinder contentActionListener;

    public ViewBinder textActionListener;

    /**
     * Boxed, so it may be null.
     */
    public Boolean highlighted;

    public Boolean showDivider;

    public int cornerRadius;

    public CardText cardText;

    public FeedCardBaseBinding(DataBindingComponent bindingComponent, View view, MaterialCardView materialCardView, FeedCardBinding3 feedTextBinding) {
        // The 1 reserves one observable field slot in the base binding.
        super(bindingComponent, view, 1);
        this.cardView = materialCardView;
        this.textBinding = feedTextBinding;
    }

        public abstract void setIsSelected(Boolean bool);

        public abstract void setOnCardClick(ViewBinder cardClickListener);

        public abstract void setCornerRadius(int i2);

        public abstract void setPrimaryAction(ViewBinder cardClickListener);

        public abstract void setContextMenuAction(ViewBinder cardClickListener);

        public abstract void setShowTitle(Boolean bool);

        public abstract void setCardText(CardText cardText);

    // Variables the feed list sets besides the ones above.
    public boolean showBackground;
    public boolean showTopPadding;

    /**
     * Stores the flag only. It marks no dirty bit, sends no property change and requests no
     * rebind, so setting it alone schedules no binding pass.
     */
    public void setShowBackground(boolean showBackground) { this.showBackground = showBackground; }

    public void setShowTopPadding(boolean showTopPadding) { this.showTopPadding = showTopPadding; }
}
