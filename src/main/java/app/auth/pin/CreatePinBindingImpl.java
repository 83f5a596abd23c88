/*
 * Data binding for the PIN result screen that keeps its included result container in step with the
 * view model's events LiveData. Dirty bits record what changed: 0x2 for the LiveData's value, 0x4
 * for a new view model and 0x8 for the one-time header setup, and invalidateAll sets every bit.
 * executeBindings takes and clears the bits under the binding's lock. It then pushes only the
 * affected values to the container before binding it.
 */
package app.auth.pin;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.navigation2.ScreenContentData;
import app.ui.binding.AnchoredButtonsScreenBinding;
import app.ui.binding.OperationResultBindingBase;

/**
 * Binding of operation_result for CreatePinFragment (OperationResultBindingBase with its
 * CreatePinViewModel): the included container shows the view model's events (the step's
 * ScreenContentData) with the header expanded. Slot 1 observes the events LiveData.
 */
public final class CreatePinBindingImpl extends OperationResultBindingBase {
    /**
     * Starting at -1 sets every bit, so the first pass binds both the banner and the header.
     */
    public long mDirtyFlags = -1L;

    public CreatePinBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (AnchoredButtonsScreenBinding) DataBindingUtil.bind(root.findViewById(au.com.valdevan.R.id.resultContainer)));
        setContainedBinding(resultContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        resultContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return resultContainer.hasPendingBindings();
    }

    /**
     * No variable id is accepted here; the view model is set only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable CreatePinViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        resultContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the events LiveData registered in executeBindings. A change there marks 0x2,
        // and returning true asks for a rebind.
        if (localFieldId == 1 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreatePinViewModel viewModel = mViewModel;
        // Mask 0x6 covers a new view model or a new events value. For example, after setViewModel
        // alone the flags are 0x4, so the banner is rebound and the registration moves to the new
        // LiveData.
        if ((dirtyFlags & 0x6L) != 0) {
            LiveData<Object> events = viewModel != null ? viewModel.getEventsView() : null;
            updateLiveDataRegistration(1, events);
            Object content = events != null ? events.getValue() : null;
            resultContainer.setBannerModel(content instanceof ScreenContentData ? (ScreenContentData) content : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            resultContainer.setHeaderExpanded(true);
        }
        executeBindingsOn(resultContainer);
    }
}
