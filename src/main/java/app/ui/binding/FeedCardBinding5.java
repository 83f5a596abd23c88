/*
 * Abstract binding base for a card built from a MaterialCardView, container and footer layouts and
 * a nested card binding. It holds these views and the card's variable fields, and leaves the
 * setters to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardImageTop;

import com.google.android.material.card.MaterialCardView;

public abstract class FeedCardBinding5 extends ViewDataBinding {
    public final MaterialCardView card;
    public final FeedCardBinding cardBinding;
    public final LinearLayout container;
    public final LinearLayout footer;
    public CardImageTop mImage;
    public ViewBinder mPrimaryAction;
    public int mPosition;
    public ViewBinder mSecondaryAction;
    public ViewBinder mTertiaryAction;
    public Boolean mExpanded;
    public Boolean mSelected;

    public abstract void setExpanded(Boolean expanded);

    public abstract void setImage(CardImageTop image);

    public abstract void setPosition(int position);

    public abstract void setPrimaryAction(ViewBinder primaryAction);

    public abstract void setSecondaryAction(ViewBinder secondaryAction);

    public abstract void setSelected(Boolean selected);

    public abstract void setTertiaryAction(ViewBinder tertiaryAction);

    public FeedCardBinding5(DataBindingComponent component, View root, LinearLayout container, MaterialCardView card, LinearLayout footer, FeedCardBinding cardBinding) {
        // The 1 tells the superclass that one observable local field is tracked.
        super(component, root, 1);
        this.container = container;
        this.card = card;
        this.footer = footer;
        this.cardBinding = cardBinding;
    }

    public ViewBinder mOnCardClick;

    /**
     * Only stores the listener: it sets no dirty flag and requests no rebind.
     */
    public void setOnCardClick(ViewBinder onCardClick) { mOnCardClick = onCardClick; }

    /**
     * Forwards the value to setPosition, so it is stored in whatever way the subclass stores a
     * position.
     */
    public void setCornerRadius(int cornerRadius) { setPosition(cornerRadius); }

    public final MaterialCardView getCardView() { return card; }
}
