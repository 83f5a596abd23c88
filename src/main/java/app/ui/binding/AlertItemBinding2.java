/*
 * Abstract data-binding holder for a row that shows up to two Alert values: it keeps final
 * references to the row's views, including two nested AlertItemBinding instances, and leaves the
 * setters for the two Alert variables to a subclass. The static inflate method builds an instance
 * from a layout resource through the data binding library's internal inflation, using the default
 * binding component. The constructor only stores the views it is given and reserves two local
 * observable slots with the base class.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.alert.Alert;

import com.google.android.material.textview.MaterialTextView;

public abstract class AlertItemBinding2 extends ViewDataBinding {
    /**
     * Passes attachToRoot through unchanged, so the caller decides whether the inflated row is
     * added to root straight away.
     */
    public static AlertItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.claim_summary_scan_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static final int layoutId;
    /**
     * Plain public fields; the abstract setters below are implemented elsewhere, so which field
     * each writes is decided by the subclass.
     */
    public Alert alert;
    public Alert secondaryAlert;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageView iconView;
    public final MaterialTextView messageText;
    /**
     * A nested binding, like secondaryItem, held as a binding object rather than as a view.
     */
    public final AlertItemBinding primaryItem;
    public final AppCompatImageView trailingIcon;
    public final AlertItemBinding secondaryItem;
    public final View divider;

    static {
        layoutId = 0;
    }

    public AlertItemBinding2(DataBindingComponent bindingComponent, View root,
                              final LinearLayoutCompat rootLayout, final AppCompatImageButton closeButton,
                              final AppCompatImageView iconView, final MaterialTextView messageText,
                              final AlertItemBinding primaryItem, final AppCompatImageView trailingIcon,
                              final AlertItemBinding secondaryItem, final View divider) {
        // The 2 is the local field count, the number of observable slots the base class keeps for
        // this binding.
        super(bindingComponent, root, 2);

        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.messageText = messageText;
        this.primaryItem = primaryItem;
        this.trailingIcon = trailingIcon;
        this.secondaryItem = secondaryItem;
        this.divider = divider;
    }

    public abstract void setAlert(Alert alert);

    public abstract void setSecondaryAlert(Alert secondaryAlert);

}
