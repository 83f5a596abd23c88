/*
 * Holds the title TextView and icon ImageView of the cover_item layout, and offers a static
 * inflate that creates the binding through ViewDataBinding.inflateInternal with DataBindingUtil's
 * default component. No variables or observable local fields are declared.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import au.com.valdevan.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBindingBase extends ViewDataBinding {

    public static TextImageBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return type is inferred from this method's return, so the binding created
        // for cover_item must extend this class or the call throws ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cover_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;

    public TextImageBindingBase(DataBindingComponent _bindingComponent, View _root
        , TextView titleText
        , ImageView iconImage
    ) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
    }
}
