package app.ui.binding;

import android.view.View;

import au.com.valdevan.features.common.ResultScreenData;

import includes.LayoutIncludes;
import app.navigation2.AnchoredButtonData;
import app.navigation2.ScreenContentData;

/**
 * Binds ResultScreenData into the nested header binding. Bit 1 comes from j, bit 2 from
 * setResultData, and bit 4 from g().
 */
public final class ResultScreenBinding extends ResultDataBinding {

    public static final LayoutIncludes includes;
    public long mDirtyFlags;
    static {
        includes = new LayoutIncludes(2);
        includes.addIncludes(0, new int[] {1}, new int[] {2131558730}, new String[] {"operation_result_container"});
    }

    public ResultScreenBinding(androidx.databinding.g_2 component, View view, AnchoredButtonsScreenBinding header) {
        super(component, view, header);
    }

    @Override
    public void c() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ResultScreenData data = this.resultData;
        // Mask 6 matches setResultData or a full rebind. Bit 1 alone does not re-read resultData.
        long dataChanged = dirtyFlags & 6L;
        ScreenContentData buttonData;
        AnchoredButtonData content;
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

        // Called on every pass, whatever this binding's own flags were.
        this.header.d();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // This binding counts as pending while the header is, even with none of its own bits set.
        if (this.header.f()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void g() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        // A full rebind is forwarded to the header as well as to this binding.
        this.header.g();
        this.l();
    }

    @Override
    public boolean j(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0 with field id 0 sets bit 1. Everything else reports no change.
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
    public void o(androidx.lifecycle.LifecycleOwner owner) {
        super.o(owner);
        // The owner is passed on to the header too, so both share it.
        this.header.o(owner);
    }

    @Override
    public boolean q(int variableId, Object variable) {
        boolean handled;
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
        this.l();
    }
}
