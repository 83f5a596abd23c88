/*
 * Declares the shared form of a text feed card binding. The constructor keeps the section
 * container, card, content container and included spacer binding, and passes 1 to ViewDataBinding
 * as the count of observed local fields. The variables are public fields whose abstract setters
 * are implemented by subclasses, and the spacer and the card are also exposed through getters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.feed.CardText;

import com.google.android.material.card.MaterialCardView;

import app.benefits.header.ViewBinder;

/**
 * mShowPrimary and mShowSecondary are Boolean and can hold null. setCornerRadius takes an int, so
 * the radius is never null, and mCardRadius stays 0 until it is set.
 */
public abstract class CardTextBinding2 extends ViewDataBinding {
    public int mCardRadius;
    public CardText mCardText;
    public ViewBinder mPrimaryAction;
    public ViewBinder mSecondaryAction;
    public ViewBinder mTertiaryAction;
    public Boolean mShowPrimary;
    public Boolean mShowSecondary;
    public final LinearLayout mSectionContainer;
    public final MaterialCardView mCard;
    public final LinearLayout mContentContainer;
    /**
     * getSectionSpacer returns this same instance.
     */
    public final FeedCardBinding3 mSectionSpacer;

    public CardTextBinding2(DataBindingComponent bindingComponent, View root, LinearLayout sectionContainer, MaterialCardView card, LinearLayout contentContainer, FeedCardBinding3 sectionSpacer) {
        // The 1 reserves one local observer slot in the base class.
        super(bindingComponent, root, 1);
        this.mSectionContainer = sectionContainer;
        this.mCard = card;
        this.mContentContainer = contentContainer;
        this.mSectionSpacer = sectionSpacer;
    }

    public abstract void setIsSelected(Boolean isSelected);

    public abstract void setOnCardClick(ViewBinder onCardClick);

    public abstract void setCornerRadius(int cornerRadius);

    public abstract void setPrimaryAction(ViewBinder primaryAction);

    public abstract void setContextMenuAction(ViewBinder contextMenuAction);

    public abstract void setShowTitle(Boolean showTitle);

    public abstract void setCardText(CardText cardText);

    public final FeedCardBinding3 getSectionSpacer() { return mSectionSpacer; }

    // A variable the feed list sets besides the ones above.
    public boolean mShowTopPadding;

    /**
     * setShowTopPadding only stores the flag. It sets no dirty bit and requests no rebind.
     */
    public void setShowTopPadding(boolean showTopPadding) { mShowTopPadding = showTopPadding; }

    public final MaterialCardView getCardView() { return mCard; }
}
