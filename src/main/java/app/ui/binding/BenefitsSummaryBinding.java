/*
 * Abstract binding that holds the views of a benefits summary item: an icon, four text views and a
 * remaining-benefits bar. Subclasses pass the found views in through the constructor, which
 * registers no observed fields. inflate builds the binding for one fixed layout resource through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import au.com.valdevan.common.widget.RemainingBenefitsBar;

public abstract class BenefitsSummaryBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final RemainingBenefitsBar benefitsBar;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView amountView;
    public final TextView valueView;
    public final TextView subtitleView;

    /**
     * The parameter order differs from the field order. For example, valueView comes second and
     * titleView fourth, so callers must follow this signature rather than the declaration order of
     * the fields.
     */
    public BenefitsSummaryBinding(final View view, final ImageView iconView, final TextView valueView, final TextView amountView, final TextView titleView, final TextView subtitleView, final DataBindingComponent bindingComponent, final RemainingBenefitsBar benefitsBar) {
        super(bindingComponent, view, 0);
        this.valueView = valueView;
        this.benefitsBar = benefitsBar;
        this.iconView = iconView;
        this.amountView = amountView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static BenefitsSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.item_benefits_3, parent, attachToParent);
    }
}
