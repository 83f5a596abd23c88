/*
 * Holds the views of a benefits layout with two bars, each with its own group and text view, plus
 * an icon and a title. The views are kept as public final fields that the constructor assigns
 * once, so subclasses and callers can reach them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.common.widget.RemainingBenefitsBar;

public abstract class BenefitsBarBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final RemainingBenefitsBar benefitsBar;
    public final Group benefitsGroup;
    public final TextView valueView;
    public final RemainingBenefitsBar hintBar;
    public final Group hintGroup;
    public final TextView hintView;
    /**
     * Parameter order differs from field order (group before bar, hint text before hint group), so
     * callers must pass arguments by this signature.
     */
    public BenefitsBarBaseBinding(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView titleView, Group benefitsGroup, RemainingBenefitsBar benefitsBar, TextView valueView, TextView hintView, Group hintGroup, RemainingBenefitsBar hintBar) {
        // The 0 is the number of observable local fields that ViewDataBinding tracks for this
        // layout, so nothing here is registered for change callbacks.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.benefitsGroup = benefitsGroup;
        this.benefitsBar = benefitsBar;
        this.valueView = valueView;
        this.hintView = hintView;
        this.hintGroup = hintGroup;
        this.hintBar = hintBar;
    }
}
