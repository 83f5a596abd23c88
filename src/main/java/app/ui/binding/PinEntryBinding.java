/*
 * Abstract binding holding the title text and the PinView of a PIN entry layout, with no observed
 * fields.
 */
package app.ui.binding;

import android.view.View;

import au.com.valdevan.features.authentication.ui.PinView;

import com.google.android.material.textview.MaterialTextView;

public abstract class PinEntryBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialTextView titleView;
    public final PinView pinView;
    public PinEntryBinding(androidx.databinding.DataBindingComponent component, View view, MaterialTextView titleView, PinView pinView) {
        super(component, view, 0);
        this.titleView = titleView;
        this.pinView = pinView;
    }
}
