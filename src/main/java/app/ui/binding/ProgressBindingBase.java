/*
 * Declares a binding that holds a ProgressBar and an included AnchoredButtonsScreenBinding, plus a
 * bindable CreditCheckViewModel kept in mProgressState. The constructor reserves four observable
 * local field slots. getViewModel returns mProgressState, which is null until assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.claim.CreditCheckViewModel;

public abstract class ProgressBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final app.ui.binding.AnchoredButtonsScreenBinding statusBinding;

    public ProgressBindingBase(DataBindingComponent _bindingComponent, View _root
        , android.widget.ProgressBar progressBar
        , app.ui.binding.AnchoredButtonsScreenBinding statusBinding
    ) {
        // Four local field slots are available for a subclass to register observables in.
        super(_bindingComponent, _root, 4);
        this.progressBar = progressBar;
        this.statusBinding = statusBinding;
    }

    public abstract void setViewModel(@Nullable CreditCheckViewModel ProgressState);

    @Bindable
    public CreditCheckViewModel mProgressState;

    @Nullable
    public CreditCheckViewModel getViewModel() {
        return mProgressState;
    }
}
