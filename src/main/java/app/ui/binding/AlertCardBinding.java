package app.ui.binding;

import android.view.View;

import androidx.databinding.g_2;
import androidx.databinding.z_2;

import au.com.valdevan.common.AlertComposeView;
import au.com.valdevan.domain.model.feed.AlertComponent;

import cards.CardClickListener;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the alert view and its card. Subclasses bind mAlert and mActionListener through the two
 * setters.
 */
public abstract class AlertCardBinding extends z_2 {

    public final AlertComposeView alertView;

    public final MaterialCardView cardView;

    public CardClickListener mActionListener;

    public AlertComponent mAlert;

    public AlertCardBinding(g_2 bindingComponent, View view, AlertComposeView alertComposeView, MaterialCardView card) {
        super(0, view, bindingComponent);
        this.alertView = alertComposeView;
        this.cardView = card;
    }

    public abstract void setActionListener(CardClickListener actionListener);

    public abstract void setAlert(AlertComponent alert);
}
