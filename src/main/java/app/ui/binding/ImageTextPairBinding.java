/*
 * Holds the four views of the image_text_pair layout, which are two images and two text views, for
 * a binding with no observed fields. inflate builds it with the default DataBindingComponent
 * through inflateInternal. The constructor only stores the views it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import au.com.valdevan.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextPairBinding extends ViewDataBinding {

    public static ImageTextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.image_text_pair, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static final int DEFAULT_VALUE;
    public final ImageView mImageEnd;
    public final ImageView mImageStart;
    public final TextView mSubtitleText;
    public final TextView mTitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageTextPairBinding(DataBindingComponent bindingComponent, View root, ImageView imageEnd, ImageView imageStart, TextView subtitleText, TextView titleText) {
        // The 0 means the base class keeps no local observer slots.
        super(bindingComponent, root, 0);
        this.mImageEnd = imageEnd;
        this.mImageStart = imageStart;
        this.mSubtitleText = subtitleText;
        this.mTitleText = titleText;
    }
}
