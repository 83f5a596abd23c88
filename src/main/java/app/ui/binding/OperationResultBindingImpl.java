/*
 * Binds the operation-result screen by feeding the value of the view model's content LiveData into
 * the included container binding. setViewModel marks bit 0x4, a change in the observed content
 * marks 0x2, and invalidateAll marks 0x8. When any of these is set, executeBindings re-reads
 * viewModel.content and its value, re-registers the LiveData observer and passes the value to
 * setBannerModel. Full invalidation also sets the container's header expanded. The container is
 * invalidated, checked for pending work and executed together with this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.auth.pin.CreatePinViewModel;
import app.ui.R;

public final class OperationResultBindingImpl extends OperationResultBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Two slots: the root at index 0 includes operation_result_container into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"operation_result_container"},
            new int[] {1},
            new int[] {R.layout.operation_result_container});
    }

    /**
     * Passes the container through, then calls invalidateAll to schedule the initial full bind.
     */
    public OperationResultBindingImpl(DataBindingComponent bindingComponent, View root
        , app.ui.binding.AnchoredButtonsScreenBinding resultContainer
        ) {
        super(bindingComponent, root
            , resultContainer
            );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind bit: it lies inside mask 0xe and is the only bit that
                // triggers setHeaderExpanded.
                mDirtyFlags = 0x8L;
        }
        resultContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resultContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61 is the id setViewModel passes to notifyPropertyChanged; any other id is rejected.
        if (61 == variableId) {
            setViewModel((CreatePinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreatePinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        resultContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the container binding, and local field 1 is the LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeResultContainer((app.ui.binding.AnchoredButtonsScreenBinding) object, fieldId);
            case 1 :
                return onChangeViewModelContent((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.LiveData<?> ViewModelContent, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is what a LiveData change delivers; it sets 0x2 so the next pass re-reads
            // the value.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x1 on a whole-container change. That bit is not among the masks tested in
     * executeBindings, so it leads only to the container executing its own bindings.
     */
    private boolean onChangeResultContainer(app.ui.binding.AnchoredButtonsScreenBinding ResultContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreatePinViewModel viewModel = mViewModel;
        app.gst.results.OperationResult viewModelContentResult = null;
        androidx.lifecycle.LiveData<app.gst.results.OperationResult> viewModelContent = null;

        // 0xe = 0x2 | 0x4 | 0x8. Example: a new LiveData value sets 0x2, and 0x2 & 0xe is nonzero,
        // so the value is read and given to the container. 0x2 & 0x8 is zero, so the header is
        // left alone.
        long dirtyFlagsOrNot0xe = dirtyFlags & 0xeL;
        if (dirtyFlagsOrNot0xe != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Runs even when viewModelContent is null: null drops any earlier observation, and
                // a different LiveData replaces the old one in slot 1.
                updateLiveDataRegistration(1, viewModelContent);

                // With no view model or no content, the container receives null.
                if (viewModelContent != null) {
                    // read viewModel.content's value
                    viewModelContentResult = viewModelContent.getValue();
                }
        }
        if ((dirtyFlagsOrNot0xe) != 0) {
            this.resultContainer.setBannerModel(viewModelContentResult);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full invalidation (0x8), so a later content or view-model change does
            // not set the header again.
            this.resultContainer.setHeaderExpanded(true);
        }
        // Runs after setBannerModel, so the container binds the new banner in this same pass.
        executeBindingsOn(resultContainer);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): resultContainer
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
