/*
 * Abstract binding that holds an icon and two text views. It has no variables or observed fields
 * and only gives typed access to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
    public ImageTextBinding(View _root, ImageView iconView, TextView titleView, TextView subtitleView
        , androidx.databinding.DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

}
