/*
 * Abstract binding holding one AppCompatTextView with no observable slots; its static inflate
 * creates the binding from the spacer layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding5 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final AppCompatTextView textView;

    public SingleTextBinding5(DataBindingComponent _bindingComponent, View _root
        , AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    /** Inflates item_spacer_large (the generated static inflate). */
    public static SingleTextBinding5 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is checked as SingleTextBinding5 on return, so a layout bound to
        // another binding class throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.item_spacer_large, root, attachToRoot);
    }
}
