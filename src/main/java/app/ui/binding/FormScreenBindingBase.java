/*
 * Holds the views of a form screen as public final fields: text input layouts, labels, two alert
 * views, a radio group with two options, a submit button, a toolbar and a coordinator. It also
 * holds a bindable GstViewModel. The constructor stores each view as passed and reserves eleven
 * observable local field slots in ViewDataBinding. The getters at the end return helperText,
 * passwordLayout, errorText, both alerts and the coordinator under other names.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gst.GstViewModel;

public abstract class FormScreenBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout usernameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText usernameInput;
    @NonNull
    public final android.widget.TextView helperText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final au.com.valdevan.common.AlertComposeView primaryAlert;
    @NonNull
    public final au.com.valdevan.common.AlertComposeView secondaryAlert;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.RadioGroup optionGroup;
    @NonNull
    public final android.widget.RadioButton optionOne;
    @NonNull
    public final android.widget.RadioButton optionTwo;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public FormScreenBindingBase(DataBindingComponent _bindingComponent, View _root
        , com.google.android.material.textfield.TextInputLayout usernameLayout
        , com.google.android.material.textfield.TextInputEditText usernameInput
        , android.widget.TextView helperText
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , android.widget.TextView errorText
        , au.com.valdevan.common.AlertComposeView primaryAlert
        , au.com.valdevan.common.AlertComposeView secondaryAlert
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.RadioGroup optionGroup
        , android.widget.RadioButton optionOne
        , android.widget.RadioButton optionTwo
        , com.google.android.material.button.MaterialButton submitButton
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        // 11 is the number of local field slots, so any local field id a subclass registers must
        // be below 11.
        super(_bindingComponent, _root, 11);
        this.usernameLayout = usernameLayout;
        this.usernameInput = usernameInput;
        this.helperText = helperText;
        this.passwordLayout = passwordLayout;
        this.errorText = errorText;
        this.primaryAlert = primaryAlert;
        this.secondaryAlert = secondaryAlert;
        this.coordinator = coordinator;
        this.optionGroup = optionGroup;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by a subclass; this class only stores mViewModel, which getViewModel returns.
     */
    public abstract void setViewModel(@Nullable GstViewModel ViewModel);

    /**
     * Null until assigned; getViewModel returns it directly.
     */
    @Bindable
    public GstViewModel mViewModel;

    @Nullable
    public GstViewModel getViewModel() {
        return mViewModel;
    }

    // The views under the names that AlertFormBinding reads them by.
    public android.widget.TextView getIntroText() { return helperText; }
    /**
     * Returns the password layout, not usernameLayout.
     */
    public com.google.android.material.textfield.TextInputLayout getInputLayout() { return passwordLayout; }
    public android.widget.TextView getHeadingText() { return errorText; }
    /**
     * Bottom maps to secondaryAlert and top to primaryAlert.
     */
    public au.com.valdevan.common.AlertComposeView getBottomAlertView() { return secondaryAlert; }
    public au.com.valdevan.common.AlertComposeView getTopAlertView() { return primaryAlert; }
    /**
     * Returns the coordinator field; the binding's own root view is still what getRoot returns.
     */
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRootLayout() { return coordinator; }
}
