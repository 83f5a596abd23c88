/*
 * Abstract binding that exposes title, subtitle and value text views plus an icon, with no
 * bindable variables or observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TextImageBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned 0 in the static block, so it is not a compile-time constant and cannot be a switch
     * case label.
     */
    public static final int DEFAULT_INCLUDE_INDEX;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final ImageView iconView;

    static {
        DEFAULT_INCLUDE_INDEX = 0;
    }

    public TextImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleText,
            TextView subtitleText, TextView valueText, ImageView iconView) {
        // Zero local observable fields.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconView = iconView;
    }
}
