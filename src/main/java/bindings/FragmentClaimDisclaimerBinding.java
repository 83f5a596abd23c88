package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of the claim disclaimer screen's views: its toolbar and the disclaimer text.
 */
public abstract class FragmentClaimDisclaimerBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public final TextView disclaimerText;

    public FragmentClaimDisclaimerBinding(DataBindingComponent bindingComponent, View root, Toolbar toolbar, TextView disclaimerText) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.disclaimerText = disclaimerText;
    }
}
