/*
 * Abstract binding for a header with a title, a subtitle and an action button, declaring a public
 * AccountSwitcherItem2 model field and an abstract setModel for subclasses to fill. The
 * constructor stores the three views and registers no observable fields with ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.model.card.AccountSwitcherItem2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardHeaderBinding extends ViewDataBinding {
    public static final int NONE;
    public AccountSwitcherItem2 model;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialButton actionButton;

    static {
        NONE = 0;
    }

    public CardHeaderBinding(DataBindingComponent component, View view, MaterialTextView titleText, MaterialTextView subtitleText,
            MaterialButton actionButton) {
        super(component, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    public abstract void setModel(AccountSwitcherItem2 accountSwitcherItem2);
}
