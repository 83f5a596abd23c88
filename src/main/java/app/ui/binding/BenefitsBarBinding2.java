/*
 * Exposes the views of a benefits item made of three bar, label and value groups plus an icon. It
 * has no bindable variables, so it only hands out references to whatever code fills the bars and
 * texts. Instances come from inflate, which lets data binding build the concrete binding for the
 * item layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import au.com.valdevan.common.widget.RemainingBenefitsBar;

public abstract class BenefitsBarBinding2 extends ViewDataBinding {

    public static final int NONE;

    public final ImageView icon;
    public final TextView footerLabel;
    public final TextView footerValue;
    public final RemainingBenefitsBar footerBar;
    public final LinearLayout footerRow;
    public final RemainingBenefitsBar primaryBar;
    public final TextView primaryLabel;
    public final TextView primaryValue;
    public final LinearLayout primaryRow;
    public final RemainingBenefitsBar secondaryBar;
    public final TextView secondaryLabel;
    public final TextView secondaryValue;

    static {
        NONE = 0;
    }

    public BenefitsBarBinding2(DataBindingComponent dataBindingComponent, View view, RemainingBenefitsBar RemainingBenefitsBar, TextView textView, TextView textView2, RemainingBenefitsBar RemainingBenefitsBar2, ImageView imageView, TextView textView3, TextView textView4, LinearLayout linearLayout, TextView textView5, TextView textView6, RemainingBenefitsBar RemainingBenefitsBar3, LinearLayout linearLayout2) {
        // Zero local observable slots, because nothing here is watched for changes.
        super(dataBindingComponent, view, 0);
        // Parameters map by position, so the two text views after the first bar belong to the
        // primary group, and the last bar and row belong to the footer; reordering the arguments
        // would silently swap views.
        this.primaryBar = RemainingBenefitsBar;
        this.primaryLabel = textView;
        this.primaryValue = textView2;
        this.secondaryBar = RemainingBenefitsBar2;
        this.icon = imageView;
        this.secondaryLabel = textView3;
        this.secondaryValue = textView4;
        this.primaryRow = linearLayout;
        this.footerLabel = textView5;
        this.footerValue = textView6;
        this.footerBar = RemainingBenefitsBar3;
        this.footerRow = linearLayout2;
    }

    /** Inflates item_benefits (the generated static inflate). */
    public static BenefitsBarBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the root only takes layout parameters from parent and the
        // caller must add it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.item_benefits, parent, attachToParent);
    }
}
