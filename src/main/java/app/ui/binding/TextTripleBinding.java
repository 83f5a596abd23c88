/*
 * Holds a title, a body and a footnote text view for a binding with no observed fields, as the 0
 * given to ViewDataBinding sets. The constructor only stores the three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView mBody;
    public final TextView mFootnote;
    public final TextView mTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextTripleBinding(DataBindingComponent bindingComponent, View root, TextView title, TextView body, TextView footnote) {
        super(bindingComponent, root, 0);
        this.mTitle = title;
        this.mBody = body;
        this.mFootnote = footnote;
    }
}
