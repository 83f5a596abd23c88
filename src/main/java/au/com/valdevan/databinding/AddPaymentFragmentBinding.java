/*
 * inflate inflates add_payment_fragment and the private constructor looks each named view up once
 * by id, keeping them in final fields for the fragment to read directly.
 */
package au.com.valdevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.valdevan.R;
import au.com.valdevan.features.payments.add.AddPaymentViewModel;

/** Binding of layout add_payment_fragment (written by hand in the generated form). */
public final class AddPaymentFragmentBinding {
    public final View root;
    public final android.widget.EditText creditCardText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.Button braintreeButton;
    public final android.widget.CheckBox braintreeToggle;
    public final android.widget.Button paymentFrequencyButton;
    public final android.widget.Button submitButton;
    public final android.widget.TextView paymentDateTitle;
    public final android.widget.LinearLayout paymentDateContainer;
    public final android.widget.TextView paymentFrequencyTitle;
    public final android.widget.LinearLayout paymentFrequencyContainer;
    public final android.widget.LinearLayout paymentOptionLayout;
    public final android.widget.RadioGroup paymentOptionGroup;
    public final android.widget.RadioButton creditCardRadio;
    public final android.widget.RadioButton directDebitRadio;
    public final android.widget.TextView bankDetailsLayoutTitle;
    public final android.widget.LinearLayout creditCard;
    public final android.widget.ImageView creditCardIcon;
    public final android.widget.LinearLayout directDebitCard;
    /**
     * The generic findViewById casts on assignment, so a different view type under this id throws
     * ClassCastException here.
     */
    public final au.com.valdevan.common.widget.AlertView alertView;
    public final android.widget.TextView disclaimerText;
    /**
     * Not final and not set by this class; nothing here reads it.
     */
    public AddPaymentViewModel viewModel;

    /**
     * Private, so instances come only from inflate; findViewById gives null for an id not under
     * root, so any view field may be null without an error here.
     */
    private AddPaymentFragmentBinding(View root) {
        this.root = root;
        this.creditCardText = root.findViewById(R.id.creditCardText);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.braintreeButton = root.findViewById(R.id.braintreeButton);
        this.braintreeToggle = root.findViewById(R.id.braintreeToggle);
        this.paymentFrequencyButton = root.findViewById(R.id.paymentFrequencyButton);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.paymentDateTitle = root.findViewById(R.id.paymentDateTitle);
        this.paymentDateContainer = root.findViewById(R.id.paymentDateContainer);
        this.paymentFrequencyTitle = root.findViewById(R.id.paymentFrequencyTitle);
        this.paymentFrequencyContainer = root.findViewById(R.id.paymentFrequencyContainer);
        this.paymentOptionLayout = root.findViewById(R.id.paymentOptionLayout);
        this.paymentOptionGroup = root.findViewById(R.id.paymentOptionGroup);
        this.creditCardRadio = root.findViewById(R.id.creditCardRadio);
        this.directDebitRadio = root.findViewById(R.id.directDebitRadio);
        this.bankDetailsLayoutTitle = root.findViewById(R.id.bankDetailsLayoutTitle);
        this.creditCard = root.findViewById(R.id.creditCard);
        this.creditCardIcon = root.findViewById(R.id.creditCardIcon);
        this.directDebitCard = root.findViewById(R.id.directDebitCard);
        this.alertView = root.findViewById(R.id.alertView);
        this.disclaimerText = root.findViewById(R.id.disclaimerText);
    }

    /**
     * Returns the view the lookups ran on, which inflate picks.
     */
    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true, inflate returns the parent, so root is the parent and lookups
     * search its whole subtree; with it false, root is the layout's own top view, and a non-null
     * parent only supplies its layout params.
     */
    public static AddPaymentFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AddPaymentFragmentBinding(inflater.inflate(R.layout.add_payment_fragment, parent, attachToParent));
    }
}
