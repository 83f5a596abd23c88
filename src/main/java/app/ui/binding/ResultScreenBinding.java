/*
 * Binds ResultScreenData to a result screen whose header is an included operation_result_container
 * binding. setResultData sets bit 2 and requests a rebind. executeBindings then hands the data's
 * content and button data to the header and always flushes the header's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach into the header too, so the
 * parent and the header stay in step.
 */
package app.ui.binding;

import android.view.View;

import au.com.valdevan.features.common.ResultScreenData;

import app.navigation2.AnchoredButtonData;
import app.navigation2.ScreenContentData;

public final class ResultScreenBinding extends ResultDataBinding {

    public static final IncludedLayouts includes;
    /**
     * Bits: 1 from onFieldChange, 2 from setResultData, 4 from invalidateAll.
     */
    public long mDirtyFlags;
    static {
        includes = new IncludedLayouts(2);
        // Declares one include in the root at index 0, the operation_result_container layout,
        // bound into slot 1 of a 2-slot array.
        includes.setIncludes(0, new String[] {"operation_result_container"}, new int[] {1}, new int[] {R.layout.operation_result_container});
    }

    public ResultScreenBinding(androidx.databinding.DataBindingComponent component, View view, AnchoredButtonsScreenBinding header) {
        super(component, view, header);
    }

    public static ResultScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.result_screen_fragment, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ResultScreenData data = this.resultData;
        // Mask 6 takes bits 2 and 4. A field change alone (bit 1) gives 1 & 6 = 0 and leaves the
        // header's model as it was set.
        long dataChanged = dirtyFlags & 6L;
        AnchoredButtonData buttonData;
        ScreenContentData content;
        // Null data with a pending change passes null content and null button data to the header.
        if (dataChanged != 0L && data != null) {
            buttonData = data.buttonData;
            content = data.content;
        } else {
            buttonData = null;
            content = null;
        }

        if (dataChanged != 0L) {
            this.header.setBannerModel(content);
            this.header.setBannerListener(buttonData);
        }

        // Runs on every pass whatever the flags, so any pending work inside the header is flushed
        // along with the parent.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The screen counts as pending while the header has unbound changes, even when its own
        // bits are clear.
        if (this.header.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        // Invalidates the header as well, so a full rebind also redraws the included layout.
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 with field id 0 sets bit 1 and returns true; anything else returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included header uses the same lifecycle owner as the screen.
        this.header.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 45 is the only variable id accepted, and it is the same id that setResultData notifies.
        if (45 == variableId) {
            this.setResultData((ResultScreenData) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setResultData(ResultScreenData resultData) {
        this.resultData = resultData;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(45);
        this.requestRebind();
    }

    /** The header (operation_result_container) under the name the result screens read it by. */
    public AnchoredButtonsScreenBinding getHeaderBinding() {
        return this.header;
    }

    /** The result data under the name the result screens bind it by (as setResultData). */
    public ResultScreenData getResult() {
        return this.resultData;
    }

    /**
     * Works the same as setResultData: it stores the data, sets bit 2 and requests a rebind.
     */
    public void setResult(ResultScreenData result) {
        this.setResultData(result);
    }
}
