/*
 * Holds references to the views of a benefits layout (two constraint Groups, two
 * RemainingBenefitsBar widgets, an ImageView and four TextViews) as public final fields that
 * callers reach directly. A subclass passes in views it has already found through the constructor.
 * No bindable variables are declared, so the data-binding base gets no observable local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BenefitsBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Group benefitsGroup;
    @NonNull
    public final android.widget.TextView benefitsTitle;
    @NonNull
    public final androidx.constraintlayout.widget.Group secondaryGroup;
    @NonNull
    public final au.com.valdevan.common.widget.RemainingBenefitsBar remainingBar;
    @NonNull
    public final android.widget.ImageView benefitsIcon;
    @NonNull
    public final android.widget.TextView benefitsLabel;
    @NonNull
    public final android.widget.TextView benefitsValue;
    @NonNull
    public final android.widget.TextView benefitsFooter;
    @NonNull
    public final au.com.valdevan.common.widget.RemainingBenefitsBar summaryBar;

    public BenefitsBindingBase(DataBindingComponent _bindingComponent, View _root
        , androidx.constraintlayout.widget.Group benefitsGroup
        , android.widget.TextView benefitsTitle
        , androidx.constraintlayout.widget.Group secondaryGroup
        , au.com.valdevan.common.widget.RemainingBenefitsBar remainingBar
        , android.widget.ImageView benefitsIcon
        , android.widget.TextView benefitsLabel
        , android.widget.TextView benefitsValue
        , android.widget.TextView benefitsFooter
        , au.com.valdevan.common.widget.RemainingBenefitsBar summaryBar
    ) {
        // The 0 is the number of observable local field slots, so no observable can be registered
        // for this binding.
        super(_bindingComponent, _root, 0);
        // Each view is stored exactly as passed, and nothing checks for null despite the @NonNull
        // marks, so the caller must supply every view.
        this.benefitsGroup = benefitsGroup;
        this.benefitsTitle = benefitsTitle;
        this.secondaryGroup = secondaryGroup;
        this.remainingBar = remainingBar;
        this.benefitsIcon = benefitsIcon;
        this.benefitsLabel = benefitsLabel;
        this.benefitsValue = benefitsValue;
        this.benefitsFooter = benefitsFooter;
        this.summaryBar = summaryBar;
    }
}
