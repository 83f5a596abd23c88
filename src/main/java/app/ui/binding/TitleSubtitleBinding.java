/*
 * Abstract binding that holds a title and a subtitle text view. Its inflate factory builds the
 * binding for one item layout through the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import au.com.valdevan.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    public static TitleSubtitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its binding, attaching it to root only
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.document_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static final int NO_FLAGS = 0;
    public final TextView subtitleView;
    public final TextView titleView;

    public TitleSubtitleBinding(final DataBindingComponent bindingComponent, final View view, final TextView titleView, final TextView subtitleView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
