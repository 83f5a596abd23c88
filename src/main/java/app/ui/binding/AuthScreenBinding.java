/*
 * Binds a DradaRiaViewModel to the auth screen's included result bar. setViewModel and changes in
 * the model's button-data, content-data and loading LiveData each set a bit in mDirtyFlags (0x10,
 * 0x2, 0x4 and 0x8; 0x20 means full refresh and 0x1 a change reported for the result binding) and
 * schedule a rebind. executeBindings then reads and clears the bits, re-registers only the
 * affected LiveData, pushes their current values into resultBinding and runs it. Every write to
 * mDirtyFlags happens under the binding's own lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel;

import app.navigation2.AnchoredButtonData;
import app.navigation2.ScreenContentData;

public final class AuthScreenBinding extends AuthScreenBaseBinding {
    /**
     * Sized to the two mapped slots; the entry at index 0 records that the root view hosts the
     * operation_result_container include, inflated from that layout into slot 1.
     */
    public static final IncludedLayouts sIncludes;
    static {
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"operation_result_container"},
            new int[] {1},
            new int[] {R.layout.operation_result_container});
    }
    public long mDirtyFlags;

    public AuthScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
            IncludedBarBinding resultBinding, CoordinatorLayout container) {
        super(bindingComponent, root_, resultBinding, container
        );
    }

    /** The inflated fast_auth_layout: the root is the container, slot 1 the included result container. */
    public AuthScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private AuthScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (IncludedBarBinding) bindings[1], (CoordinatorLayout) bindings[0]);
        // Clears the tag mapBindings used to find the container; setRootTag then gives the root
        // the binding's own tag.
        this.container.setTag(null);
        // Makes rebind requests from the included binding go through this binding.
        setContainedBinding(this.resultBinding);
        setRootTag(root);
        // Without this first full refresh, the result bar would stay unbound until a setter or a
        // LiveData change ran.
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside each mask executeBindings tests (0x32, 0x34 and 0x38), so one
                // pass refreshes button data, content data and loading together.
                mDirtyFlags = 32;
        }
        resultBinding.invalidateAll();
        requestRebind();
    }

    // whether this binding or the included one still has work pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resultBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // sets a variable by its binding id
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 61 is the id setViewModel passes to notifyPropertyChanged. Other ids return false so the
        // caller knows the variable was not taken, and a value of the wrong type throws
        // ClassCastException.
        if (61 == variableId) {
            setViewModel((DradaRiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(DradaRiaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 lies inside all three masks, so a new view model re-registers and re-reads
            // every LiveData; the rebind is only scheduled here.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    // passes the lifecycle owner on to the included binding
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar shares the owner through which the LiveData registered in
        // executeBindings is observed.
        resultBinding.setLifecycleOwner(lifecycleOwner);
    }

    // reacts to a change in an observed field
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids must match the first argument to updateLiveDataRegistration() in c(): 1 is button data, 2 content data
        // and 3 loading.
        switch (localFieldId) {
        case 0 :
            // Case 0 sets 0x1, which no mask in executeBindings tests, so the resulting pass only
            // reruns the included binding through executeBindingsOn.
            return onChangeResultBinding((IncludedBarBinding) object, fieldId);
        case 1 :
            return onChangeViewModelButtonData((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelContentData((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultBinding(IncludedBarBinding ResultBinding, int fieldId) {
        // Each handler marks its bit only for fieldId 0 and returns true so a rebind follows; any
        // other id changes nothing and returns false.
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
    private boolean onChangeViewModelButtonData(androidx.lifecycle.MutableLiveData ViewModelButtonData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContentData(androidx.lifecycle.MutableLiveData ViewModelContentData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    // writes the dirty values to the included binding
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change arriving while the bar is being written
            // then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DradaRiaViewModel viewModel = this.viewModel;
        AnchoredButtonData viewModelButtonDataValue = null;
        ScreenContentData viewModelContentDataValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelButtonData1 = null;
        androidx.lifecycle.MutableLiveData viewModelContentData1 = null;
        androidx.lifecycle.MutableLiveData viewModelLoading = null;

        // 0x3e covers bits 0x2 to 0x20; a pass caused only by 0x1 reads nothing.
        if ((dirtyFlags & 0x3eL) != 0) {


            // Example: a button-data change gives 0x2. 0x2 & 0x32 is non-zero while 0x2 & 0x34 and
            // 0x2 & 0x38 are zero, so only the button data is read and pushed.
            if ((dirtyFlags & 0x32L) != 0) {

                    // With a null view model, updateLiveDataRegistration() is still called with null, and null is passed to
                    // the result binding.
                    if (viewModel != null) {
                        // read viewModel.buttonData
                        viewModelButtonData1 = viewModel.buttonData;
                    }
                    // Slot 1 matches case 1 in onFieldChange; registering a new LiveData replaces
                    // the observer on the one held before in that slot.
                    updateLiveDataRegistration(1, viewModelButtonData1);


                    if (viewModelButtonData1 != null) {
                        // read viewModel.buttonData value
                        viewModelButtonDataValue = (AnchoredButtonData) viewModelButtonData1.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentData
                        viewModelContentData1 = viewModel.contentData;
                    }
                    updateLiveDataRegistration(2, viewModelContentData1);


                    if (viewModelContentData1 != null) {
                        // read viewModel.contentData value
                        viewModelContentDataValue = (ScreenContentData) viewModelContentData1.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateLiveDataRegistration(3, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading value
                        viewModelLoadingGetValue = (java.lang.Boolean) viewModelLoading.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The writes use the same masks as the reads, so a value is pushed only when it was
            // re-read above.
            this.resultBinding.setButtonData(viewModelButtonDataValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.resultBinding.setContentData(viewModelContentDataValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.resultBinding.setLoading(viewModelLoadingGetValue);
        }
        // Runs the included binding's pending work now, so its new button, content and loading
        // values reach its views in this same pass.
        executeBindingsOn(this.resultBinding);
    }
}
