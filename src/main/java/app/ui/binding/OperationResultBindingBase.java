/*
 * Declares a binding over the operation_result layout with one included
 * AnchoredButtonsScreenBinding and a bindable CreatePinViewModel. inflate builds an instance
 * through ViewDataBinding.inflateInternal with the default binding component, and the constructor
 * reserves two observable local field slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.auth.pin.CreatePinViewModel;

public abstract class OperationResultBindingBase extends ViewDataBinding {
    @NonNull
    public final app.ui.binding.AnchoredButtonsScreenBinding resultContainer;

    public OperationResultBindingBase(DataBindingComponent _bindingComponent, View _root
        , app.ui.binding.AnchoredButtonsScreenBinding resultContainer
    ) {
        // Two slots: OperationResultBindingImpl uses slot 0 for the container and slot 1 for the
        // view model's content LiveData.
        super(_bindingComponent, _root, 2);
        this.resultContainer = resultContainer;
    }

    public abstract void setViewModel(@Nullable CreatePinViewModel ViewModel);

    @Nullable
    public CreatePinViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OperationResultBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses au.com.valdevan.R's layout id and DataBindingUtil's default component; attachToRoot
        // decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.operation_result, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Bindable
    public CreatePinViewModel mViewModel;
}
