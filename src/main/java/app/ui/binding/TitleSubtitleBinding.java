package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for a title and subtitle layout. Zero observed fields, so subclasses rebind only when
 * asked.
 */
public abstract class TitleSubtitleBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final TextView subtitleView;
    public final TextView titleView;

    public TitleSubtitleBinding(final DataBindingComponent bindingComponent, final View view, final TextView titleView, final TextView subtitleView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
