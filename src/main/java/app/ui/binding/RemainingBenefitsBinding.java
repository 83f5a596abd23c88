/*
 * Abstract holder for a benefits row: an icon, a title and three RemainingBenefitsBar bars, each
 * with a label, two of them inside their own LinearLayout. inflate builds the row from
 * item_benefits_2 through DataBindingUtil, and the constructor stores each view in parameter
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import au.com.valdevan.common.widget.RemainingBenefitsBar;

public abstract class RemainingBenefitsBinding
extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RemainingBenefitsBar usedBar;
    public final ImageView iconView;
    public final TextView titleView;
    public final RemainingBenefitsBar limitBar;
    public final LinearLayout usedContainer;
    public final TextView usedLabel;
    public final TextView limitLabel;
    public final RemainingBenefitsBar remainingBar;
    public final LinearLayout remainingContainer;
    public final TextView remainingLabel;

    static {
        // Assigned once in the static block and never changed.
        DEFAULT_VALUE = 0;
    }

    public RemainingBenefitsBinding(DataBindingComponent component, View view, RemainingBenefitsBar remainingBenefitsBar, ImageView imageView, TextView textView, RemainingBenefitsBar remainingBenefitsBar2, LinearLayout linearLayout, TextView textView2, TextView textView3, RemainingBenefitsBar remainingBenefitsBar3, LinearLayout linearLayout2, TextView textView4) {
        // This binding registers no observable fields.
        super(component, view, 0);
        this.usedBar = remainingBenefitsBar;
        this.iconView = imageView;
        this.titleView = textView;
        this.limitBar = remainingBenefitsBar2;
        this.usedContainer = linearLayout;
        this.usedLabel = textView2;
        this.limitLabel = textView3;
        this.remainingBar = remainingBenefitsBar3;
        this.remainingContainer = linearLayout2;
        this.remainingLabel = textView4;
    }

    public static RemainingBenefitsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to RemainingBenefitsBinding on return, so a layout with a
        // different binding class fails with ClassCastException; with attachToParent true, the row
        // is added to parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.item_benefits_2, parent, attachToParent);
    }
}
