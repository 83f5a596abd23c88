/*
 * Binds a Boolean banner flag and a ResultScreenData to a result screen made of an included header
 * binding and a container view. setShowBanner and setResultData each store their value, set a
 * dirty bit and request a rebind. executeBindings takes and clears the bits under the lock, pushes
 * the data's content and button data into the included binding and toggles the container group's
 * visibility. It then flushes the included binding.
 */
package app.ui.binding;


import app.navigation2.AnchoredButtonData;
import app.navigation2.ScreenContentData;
import app.ui2.ViewBindingsKt;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.valdevan.features.common.ResultScreenData;

public final class OperationResultBinding extends ResultScreenBinding3 {
    /**
     * Two view slots: the root is slot 0, and the operation_result_container layout is included as
     * slot 1.
     */
    public static final IncludedLayouts sBinder = new IncludedLayouts(2);
    /**
     * Bits are 1 for the included binding, 2 for showBanner, 4 for resultData and 8 for
     * invalidateAll. Every read and write is inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        String[] strArr = {"operation_result_container"};
        sBinder.setIncludes(0, strArr, new int[]{1}, new int[]{R.layout.operation_result_container});
    }

    public OperationResultBinding(DataBindingComponent component, View root, AnchoredButtonsScreenBinding result, FrameLayout spinner) {
        super(component, root, result, spinner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean showBanner = this.mShowBanner;
        ResultScreenData data = this.mResultData;
        boolean showBanner2 = false;
        // 10 is bits 2 and 8, so visibility is recomputed on a new banner flag or a full
        // invalidation. Example: setShowBanner(null) gives flags 2, safeUnbox turns null into
        // false, the group is hidden, and the header is left untouched.
        long dirtyFlags2 = 10 & dirtyFlags;
        AnchoredButtonData buttonData = null;
        ScreenContentData content = null;
        if (dirtyFlags2 != 0) {
            showBanner2 = ViewDataBinding.safeUnbox(showBanner);
        }
        // 12 is bits 4 and 8. With null data both values stay null and are still passed to the
        // header below.
        if ((dirtyFlags & 12) != 0 && data != null) {
            buttonData = data.buttonData;
            content = data.content;
        }
        if ((dirtyFlags & 12) != 0) {
            this.mHeader.setBannerModel(content);
            this.mHeader.setBannerListener(buttonData);
        }
        if (dirtyFlags2 != 0) {
            ViewBindingsKt.setGroupVisible(this.mContainer, showBanner2);
        }
        // This runs on every pass, so the header's own pending work is flushed after its variables
        // are set.
        executeBindingsOn(this.mHeader);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 8 falls under both masks, so the next pass recomputes everything.
            this.mDirtyFlags = 8L;
        }
        this.mHeader.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((AnchoredButtonsScreenBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(AnchoredButtonsScreenBinding Header, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // No mask in executeBindings matches bit 1; the header still updates through
            // executeBindingsOn on the next pass.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Id 33 goes to setShowBanner and 45 goes to setResultData; any other id returns false.
        if (33 == variableId) {
            setShowBanner((Boolean) variable);
            return true;
        } else if (45 != variableId) {
            return false;
        } else {
            setResultData((ResultScreenData) variable);
            return true;
        }
    }

    @Override // app.ui.binding.ResultScreenBinding3
    public final void setShowBanner(Boolean showBanner) {
        this.mShowBanner = showBanner;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override // app.ui.binding.ResultScreenBinding3
    public final void setResultData(ResultScreenData resultData) {
        this.mResultData = resultData;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }
}
