/*
 * Abstract binding for an illustration card that holds the card's views, the included illustration
 * binding and the current value of each variable. A subclass implements the setters that record
 * changes and apply them to the views. Passing 1 to the superclass reserves one slot for an
 * observed local field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardIllustration;

import com.google.android.material.card.MaterialCardView;

public abstract class IllustrationCardBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout contentLayout;
    public final MaterialCardView card;
    public final LinearLayout backgroundView;
    public final IllustratedCardBinding illustrationBinding;
    /**
     * Current variable values, each null or zero until its setter assigns it.
     */
    public CardIllustration illustration;
    public ViewBinder onSectionClick;
    public ViewBinder onIllustrationClick;
    public ViewBinder onTitleClick;
    public Boolean expanded;
    public Boolean selected;
    public int position;

    public IllustrationCardBinding(@Nullable final androidx.databinding.DataBindingComponent component, final View view, final LinearLayout contentLayout, final MaterialCardView card, final LinearLayout backgroundView, final IllustratedCardBinding illustrationBinding) {
        super(component, view, 1);
        this.contentLayout = contentLayout;
        this.card = card;
        this.backgroundView = backgroundView;
        this.illustrationBinding = illustrationBinding;
    }

    public abstract void setPosition(final int p0);
    public abstract void setOnIllustrationClick(@Nullable ViewBinder p0);
    public abstract void setOnSectionClick(@Nullable ViewBinder p0);
    public abstract void setOnTitleClick(@Nullable ViewBinder p0);
    public abstract void setIllustration(@Nullable CardIllustration p0);
    public abstract void setExpanded(@Nullable Boolean p0);
    public abstract void setSelected(@Nullable Boolean p0);

    /**
     * Returns the same instance as the card field.
     */
    public final MaterialCardView getCardView() { return card; }
}
