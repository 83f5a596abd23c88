/*
 * Abstract binding for a layout with one text view. It stores that view and reserves no observable
 * slots, leaving variables and binding work to subclasses such as ErrorTextBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

    public final TextView textView;

    public TextOnlyBinding(DataBindingComponent _bindingComponent, View _root,
            TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

}
