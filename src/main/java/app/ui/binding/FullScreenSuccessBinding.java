/*
 * Binds a ResultScreenData and a SuccessScreenData to a screen made of a root frame and two
 * contained bindings, headerBinding and footerBinding. setResult sets bit 8, setSuccess sets bit
 * 4, and invalidateAll sets bit 16 and invalidates both children. executeBindings copies and
 * clears the bits, pushes the result's button data and content into headerBinding, sets the root's
 * fitsSystemWindows, passes the success data to footerBinding, and then always runs both
 * children's pending bindings. Changes reported by the children set bits 1 (header) and 2
 * (footer), which mark this binding as pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.navigation2.AnchoredButtonData;
import app.navigation2.ScreenContentData;

import au.com.valdevan.features.common.ResultScreenData;
import au.com.valdevan.features.common.SuccessScreenData;

public final class FullScreenSuccessBinding extends ResultScreenBinding2 {

    public static final IncludedLayouts includedLayouts;
    /**
     * Starts at zero and the constructor does not invalidate, so nothing is pending until a setter
     * or invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(3);
        String[] layoutNames = new String[]{"full_screen_success_layout", "operation_result_container"};
        // Both includes sit in the root (slot 0): full_screen_success_layout maps to slot 1 and
        // operation_result_container to slot 2.
        includedLayouts.setIncludes(0, layoutNames, new int[]{1, 2}, new int[]{R.layout.full_screen_success_layout, R.layout.operation_result_container});
    }

    public FullScreenSuccessBinding(DataBindingComponent bindingComponent, View view, FrameLayout rootLayout, AnchoredButtonsScreenBinding screenBinding, SuccessScreenBinding successBinding) {
        super(bindingComponent, view, rootLayout, screenBinding, successBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if any own bit is set, otherwise if either child reports pending bindings.
        return this.footerBinding.hasPendingBindings() || this.headerBinding.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SuccessScreenData successValue = this.successData;
        ResultScreenData result = this.resultData;

        // Mask 24 is bit 8 (result) or bit 16 (full refresh).
        long resultFlags = flags & 24L;
        ScreenContentData content = null;
        AnchoredButtonData buttonData = null;
        if (resultFlags != 0L) {
            if (result != null) {
                buttonData = result.buttonData;
                content = result.content;
            } else {
                // With no result, content also stays null, so the header gets null button data and
                // a null model.
                buttonData = null;
            }

            boolean fitsSystemWindows = false;
            if (content != null) {
                // The root view supplies the Context needed to decide whether the content's icon
                // is available.
                fitsSystemWindows = content.isIconAvailable(this.getRoot().getContext());
            }

            // Inverted, so the root fits system windows only when there is no content or no icon.
            // Example: content with an available icon gives true here, so the root is set to
            // false.
            fitsSystemWindows = !fitsSystemWindows;

            if (resultFlags != 0L) {
                // The call to setFitsSystemWindows is guarded by the build SDK level.
                if (getBuildSdkInt() >= 14) {
                    this.rootLayout.setFitsSystemWindows(fitsSystemWindows);
                }

                this.headerBinding.setBannerListener(buttonData);
                this.headerBinding.setBannerModel(content);
            }
        }

        // Mask 20 is bit 4 (success) or bit 16.
        if ((flags & 20L) != 0L) {
            this.footerBinding.setData(successValue);
        }

        // The children run after the new values are pushed, so they bind the data set in this
        // pass.
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }

        this.footerBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int changeId) {
        if (fieldId != 0) {
            // Field 0 is the header child and field 1 the footer child; other ids return false.
            return fieldId != 1 ? false : this.onChangeFooterBinding((SuccessScreenBinding) object, changeId);
        } else {
            return this.onChangeHeaderBinding((AnchoredButtonsScreenBinding) object, changeId);
        }
    }

    private boolean onChangeHeaderBinding(AnchoredButtonsScreenBinding binding, int changeId) {
        boolean changed = false;
        // Only changeId 0 counts; it sets bit 1 so this binding reports pending.
        if (changeId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    private boolean onChangeFooterBinding(SuccessScreenBinding binding, int changeId) {
        boolean changed = false;
        if (changeId == 0) {
            synchronized (this) {
                // Bit 2 records a change from the footer child.
                this.dirtyFlags |= 2L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Id 57 takes the success data and id 45 the result data; any other id returns false.
        if (57 == variableId) {
            this.setSuccess((SuccessScreenData) value);
        } else {
            if (45 != variableId) {
                return false;
            }

            this.setResult((ResultScreenData) value);
        }

        return handled;
    }

    @Override
    public void setResult(ResultScreenData result) {
        this.resultData = result;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(45);
        this.requestRebind();
    }

    @Override
    public void setSuccess(SuccessScreenData success) {
        this.successData = success;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(57);
        this.requestRebind();
    }
}
