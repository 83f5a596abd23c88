/*
 * Abstract binding that holds a layout's name, number, logo, expiry and holder views and the
 * PriteRixViewModel that a subclass sets through setViewModel. The 7 passed to the superclass
 * reserves that many slots for observed local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import au.com.valdevan.domain.model.PriteRixViewModel;

public abstract class PriteRixBinding extends androidx.databinding.ViewDataBinding {

    public final TextView nameView;
    public final TextView numberView;
    public final ImageView logoView;
    public final TextView expiryView;
    public final TextView holderView;
    public PriteRixViewModel viewModel;

    public PriteRixBinding(@Nullable final androidx.databinding.DataBindingComponent component, final View view, final TextView nameView, final TextView numberView, final ImageView logoView, final TextView expiryView, final TextView holderView) {
        super(component, view, 7);
        this.nameView = nameView;
        this.numberView = numberView;
        this.logoView = logoView;
        this.expiryView = expiryView;
        this.holderView = holderView;
    }

    public abstract void setViewModel(@Nullable PriteRixViewModel p0);
}
