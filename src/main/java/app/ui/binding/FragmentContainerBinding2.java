/*
 * Abstract binding for a layout holding one fragment container view. The super call reserves one
 * observable-field slot, and the AuthViewModel field is filled by a subclass's setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.container.AuthViewModel;

public abstract class FragmentContainerBinding2 extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;
    public AuthViewModel mViewModel;

    public FragmentContainerBinding2(DataBindingComponent _bindingComponent, View _root
        , FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, 1);
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setViewModel(AuthViewModel viewModel);
}
