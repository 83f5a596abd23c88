package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes one AppCompatTextView and declares no variables, so there is nothing to bind.
 */
public abstract class SingleTextBinding5 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final AppCompatTextView textView;

    public SingleTextBinding5(DataBindingComponent _bindingComponent, View _root
        , AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
