/*
 * Declares the result-bar and container views and the view-model slot for the auth screen binding.
 * AuthScreenBinding supplies setViewModel and the rebinding logic. The 4 passed to the superclass
 * reserves observed-field slots 0 to 3, the local ids that AuthScreenBinding's onFieldChange
 * switches on.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel;

public abstract class AuthScreenBaseBinding extends androidx.databinding.ViewDataBinding {
    public AuthScreenBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , IncludedBarBinding resultBinding, CoordinatorLayout container) {
        super(_bindingComponent, _root, 4);
        this.resultBinding = resultBinding;
        this.container = container;
    }
    public abstract void setViewModel(DradaRiaViewModel viewModel);

    public static final int DEFAULT_STATE = 0;
    public DradaRiaViewModel viewModel;
    public final IncludedBarBinding resultBinding;
    public final CoordinatorLayout container;

}
