/*
 * Binds the fast-auth start screen by hand. One dirty flag is set by the constructor, setViewModel
 * and invalidateAll, and setting it schedules a rebind. executeBindings then pushes the view
 * model's current content and buttons into the included result container and binds it at once.
 * Data arrives only through setViewModel, because the generic variable and field-change hooks
 * accept nothing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.AnchoredButtonsScreenBinding;
import dradaria.setup.DradaRiaStartViewModel;

/**
 * Binding of fast_auth_start (DradaRiaStartFragment): the included operation_result_container as
 * resultContainer, which shows the view model's content and buttons. The fragment calls
 * invalidateAll on each change of them, so no LiveData is registered here.
 */
public class FastAuthStartBinding extends ViewDataBinding {
    @NonNull
    public final AnchoredButtonsScreenBinding resultContainer;

    @Nullable
    public DradaRiaStartViewModel mViewModel;

    public boolean mDirty = true;

    public FastAuthStartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The included layout's binding comes from its root view, found by id, so the child
        // binding exists before the first rebind.
        this.resultContainer = DataBindingUtil.bind(root.findViewById(au.com.valdevan.R.id.resultContainer));
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable DradaRiaStartViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Nullable
    public DradaRiaStartViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding follows the same lifecycle owner as this one.
        resultContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while this binding is dirty; otherwise pending only if the included binding
            // still has work of its own.
            if (mDirty) {
                return true;
            }
        }
        return resultContainer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the view model can be supplied only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the view model is read. An invalidateAll that arrives
            // during this pass therefore marks the binding dirty again and schedules another pass.
            mDirty = false;
        }
        DradaRiaStartViewModel viewModel = mViewModel;
        // A null view model sends null to both banner setters. The LiveData values are read once
        // per pass here and are not observed.
        resultContainer.setBannerModel(viewModel != null ? viewModel.getContent().getValue() : null);
        resultContainer.setBannerListener(viewModel != null ? viewModel.getButtonsMutable().getValue() : null);
        // Makes the included binding apply the new values within this pass.
        executeBindingsOn(resultContainer);
    }

    @NonNull
    public static FastAuthStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.fast_auth_start, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
