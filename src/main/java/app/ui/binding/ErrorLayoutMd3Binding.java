package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.ui.ErrorLayoutCopy;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the binding of error_layout_md3, the error box with a title, a body and a button. Subclasses
 * implement setItem for the ErrorLayoutCopy held in mItem.
 */
public abstract class ErrorLayoutMd3Binding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView bodyView;

    public final MaterialButton confirmButton;

    public ErrorLayoutCopy mItem;

    public ErrorLayoutMd3Binding(DataBindingComponent bindingComponent, View root,
                                 TextView titleView,
                                 TextView bodyView,
                                 MaterialButton confirmButton) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.confirmButton = confirmButton;
    }

    public abstract void setItem(ErrorLayoutCopy item);


    /** As the feed's header: its title shows the summary text, its button is the header action. */
    public final TextView getSummaryText() { return titleView; }

    public final MaterialButton getHeaderAction() { return confirmButton; }

    public final MaterialButton getHeaderView() { return confirmButton; }
}
