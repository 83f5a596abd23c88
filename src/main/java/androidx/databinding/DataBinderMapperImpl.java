package androidx.databinding;

import android.view.View;

import app.ui.binding.LinearTagBinding;
import app.ui.binding.SingleTagViewBinding;

import au.com.valdevan.R;

/**
 * The mapper from layout to binding that the data-binding compiler generates for the app and that
 * DataBindingUtil asks for.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.single_tag_layout) {
            return new SingleTagViewBinding(view);
        }
        if (layoutId == R.layout.item_footer) {
            return new LinearTagBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/single_tag_layout_0":
                return R.layout.single_tag_layout;
            case "layout/item_footer_0":
                return R.layout.item_footer;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
