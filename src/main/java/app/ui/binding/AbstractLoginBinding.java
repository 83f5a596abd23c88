/*
 * Declares the login screen binding: a toolbar, an email field with its TextInputLayout, and a
 * submit button. It also declares a public mLoginState field of type AnalyticsViewModel and an
 * abstract setLoginState for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;

import app.labels.AnalyticsViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractLoginBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public final MaterialToolbar toolbar;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public AnalyticsViewModel mLoginState;

    public AbstractLoginBinding(DataBindingComponent bindingComponent, View root,
                                MaterialButton submitButton,
                                MaterialToolbar toolbar,
                                TextInputEditText emailInput,
                                TextInputLayout emailLayout) {
        // The 5 tells ViewDataBinding to reserve five observable local field slots for subclass
        // bindings to use.
        super(bindingComponent, root, 5);
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
    }

    /**
     * The setter is abstract, so storing the value and marking the binding dirty is up to the
     * subclass.
     */
    public abstract void setLoginState(AnalyticsViewModel loginState);

}
