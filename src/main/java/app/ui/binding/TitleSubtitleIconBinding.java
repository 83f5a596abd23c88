/*
 * Abstract base binding for a row with an icon, a title and a subtitle. The constructor stores the
 * three views, the getters expose two of them under the row's names, and inflate returns the
 * binding that DataBindingUtil creates for the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleIconBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public TitleSubtitleIconBinding(final View view, final ImageView imageView, final TextView textView, final TextView textView2, final DataBindingComponent dataBindingComponent) {
        // A local field count of 0 means no observable slots are reserved.
        super(dataBindingComponent, view, 0);
        this.iconView = imageView;
        // textView is stored as the title and textView2 as the subtitle, in that order.
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    // The layout's ids, as the support document rows read them.
    public final TextView getDocumentDescription() { return subtitleView; }

    public final ImageView getIconImageView() { return iconView; }

    /** Inflates support_document_item_view (the generated static inflate). */
    public static TitleSubtitleIconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.support_document_item_view, root, attachToRoot);
    }
}
