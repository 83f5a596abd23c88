/*
 * Sets the group visibility of the view at slot 1 from the loading LiveData of an AuthViewModel
 * supplied as the binding variable. setViewModel and onFieldChange only mark bits in mDirtyFlags
 * and request a rebind. executeBindings then takes the bits and, if any is set, rereads loading,
 * re-registers its observer under local id 0 and passes the unboxed value to setGroupVisible.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.container.AuthViewModel;

import app.ui2.ViewBindingsKt;

public final class ContainerBinding extends FragmentContainerBinding2 {

    /**
     * Slots 2 and 3 are found by id. Slot 0, the root ConstraintLayout, and slot 1 are left to the
     * layout's tags, which makes four slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    // views
    public final LinearLayout mboundView1;

    static {
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
        sViewsWithIds.put(R.id.auth_progress, 3);
    }

    public ContainerBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ContainerBinding(View root, Object[] bindings) {
        super(null, root
            , (FragmentContainerView) bindings[2]
            );
        ProgressBar progressBar = (ProgressBar) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with the full bit 0x4 so the first pass reads loading even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Id 61 selects the view model; other ids return false. A value that is not an AuthViewModel
     * fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass read loading from the new model. notifyPropertyChanged(61)
     * reports the variable change to observers of this binding.
     */
    @Override
    public final void setViewModel(AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    /**
     * Only local id 0, the loading LiveData, is ever registered, so other ids return false. A
     * fieldId of 0 sets bit 0x1, and the true result lets the base class request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelLoading = null;
        boolean viewModelLoadingAndroidxLifecycleMutableLiveDataJavaLangBooleangetValue = false;

        // 0x7 covers all three bits, so the read and the write run together on any change. With no
        // view model or a null value, false is passed to setGroupVisible.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(0, viewModelLoading);
            // read viewModel.loading.getValue()
            viewModelLoadingAndroidxLifecycleMutableLiveDataJavaLangBooleangetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.setGroupVisible(this.mboundView1, viewModelLoadingAndroidxLifecycleMutableLiveDataJavaLangBooleangetValue);
        }
    }
}
