/*
 * Abstract binding for a layout with an action button, a title and a MaterialTextView body. It
 * keeps the TitleBodyComponent, the enabled flag and the action handler, which a subclass sets
 * through setTitleBody, setEnabled and setOnAction. No local fields are observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.TitleBodyComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class TitleBodyBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;
    public final TextView titleView;
    public final MaterialTextView bodyView;
    /**
     * Each stays null until assigned.
     */
    public TitleBodyComponent titleBody;
    public Boolean enabled;
    public ViewBinder onActionClick;

    public TitleBodyBinding(@Nullable final androidx.databinding.DataBindingComponent component, final View view, final MaterialButton actionButton, final TextView titleView, final MaterialTextView bodyView) {
        super(component, view, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    public abstract void setOnAction(@Nullable ViewBinder p0);

    public abstract void setTitleBody(@Nullable TitleBodyComponent p0);

    public abstract void setEnabled(@Nullable Boolean p0);
}
