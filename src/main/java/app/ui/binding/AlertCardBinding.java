/*
 * Abstract binding for a card that hosts an alert view. It keeps the alert view and its card, and
 * stores an alert and an action listener that a concrete subclass sets and applies to the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.common.AlertComposeView;
import au.com.valdevan.domain.model.feed.AlertComponent;

import app.benefits.header.ViewBinder;

import com.google.android.material.card.MaterialCardView;

public abstract class AlertCardBinding extends ViewDataBinding {

    public final AlertComposeView alertView;

    public final MaterialCardView cardView;

    /**
     * Set through setActionListener; null until then.
     */
    public ViewBinder mActionListener;

    /**
     * Set through setAlert; null until then.
     */
    public AlertComponent mAlert;

    public AlertCardBinding(DataBindingComponent bindingComponent, View view, AlertComposeView alertComposeView, MaterialCardView card) {
        // The 0 means this layout tracks no observable fields of its own.
        super(bindingComponent, view, 0);
        this.alertView = alertComposeView;
        this.cardView = card;
    }

    public abstract void setActionListener(ViewBinder actionListener);

    public abstract void setAlert(AlertComponent alert);
}
