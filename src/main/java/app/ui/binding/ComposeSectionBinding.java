/*
 * Abstract binding for a constraint container that holds two Compose views and one bindable
 * Boolean, value, which subclasses apply.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ComposeSectionBinding extends androidx.databinding.ViewDataBinding {
    public Boolean value;
    public final ConstraintLayout container;
    public final ComposeView composeTop;
    public final ComposeView composeBottom;

    public ComposeSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            ConstraintLayout container, ComposeView composeTop, ComposeView composeBottom) {
        // Zero local observable fields, so value changes only arrive through setValue.
        super(bindingComponent, root, 0);
        this.container = container;
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
    }

    public abstract void setValue(Boolean value);
}
