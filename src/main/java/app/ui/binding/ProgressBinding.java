/*
 * Binds a progress screen to a ClassicLoginViewModel. It observes three of the view model's
 * LiveData and forwards their values to an included button bar binding and to the progress bar's
 * visibility. Setting the state marks bit 0x10, a change in the included bar marks 0x1, changes in
 * the three LiveData mark 0x2, 0x4 and 0x8, and invalidateAll marks 0x20. Each LiveData is
 * registered again and read only when its own bit, the state bit or the full bit is dirty, and the
 * included bar runs its own pass last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.authlogin.ClassicLoginViewModel;
import app.ui2.ViewBindingsKt;
import app.navigation2.AnchoredButtonData;
import app.navigation2.ScreenContentData;

public final class ProgressBinding extends ProgressBarBinding {

    /**
     * Three slots; layout slot 0 includes operation_result_container into slot 2.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);

    /**
     * Zero until invalidateAll runs, and only the constructor that maps the views calls it.
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[] {"operation_result_container"}, new int[] {2}, new int[] {R.layout.operation_result_container});
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AnchoredButtonData buttonData = null;
        ClassicLoginViewModel viewState = this.mState;
        ScreenContentData screenData = null;
        boolean progressVisible = false;

        // 0x3E combines bits 0x2 to 0x20, and each inner mask adds the state and full bits to one
        // LiveData bit. Example: setState sets 0x10, which is in all three masks, so all three
        // LiveData are registered again from the new view model.
        if ((dirtyFlags & 0x3EL) != 0L) {
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData screenLiveData = viewState != null ? viewState.getDialogs() : null;
                // Registers the LiveData under field index 1, so later changes come back through
                // onFieldChange. Passing null when the state is null drops the earlier
                // registration.
                this.updateLiveDataRegistration(1, screenLiveData);
                if (screenLiveData != null) {
                    screenData = (ScreenContentData) screenLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData progressLiveData = viewState != null ? viewState.isLoading() : null;
                this.updateLiveDataRegistration(2, progressLiveData);
                Boolean progressVal = progressLiveData != null ? (Boolean) progressLiveData.getValue() : null;
                // A null LiveData or a null value unboxes to false.
                progressVisible = safeUnbox(progressVal);
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData buttonLiveData = viewState != null ? viewState.getMessages() : null;
                this.updateLiveDataRegistration(3, buttonLiveData);
                if (buttonLiveData != null) {
                    buttonData = (AnchoredButtonData) buttonLiveData.getValue();
                }
            }
        }

        // Values go into the included bar only under the same masks that read them, so an
        // unrelated change keeps the bar's current model.
        if ((dirtyFlags & 0x32L) != 0L) {
            this.mButtonBar.setBannerModel(screenData);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.mButtonBar.setBannerListener(buttonData);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            ViewBindingsKt.setVisible(this.mProgress, progressVisible);
        }

        // The included bar runs its own pass after it has received the new values.
        executeBindingsOn(this.mButtonBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending pass in the included bar also counts as pending here.
        if (this.mButtonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which is in every mask of executeBindings. The included bar is
            // invalidated as well.
            this.mDirtyFlags = 32L;
        }
        this.mButtonBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included bar gets the same owner, so its observers follow this lifecycle.
        this.mButtonBar.setLifecycleOwner(owner);
    }

    // Field index 0 is the included bar, 1..3 are the view model's live data
    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // Each index matches the one passed to updateLiveDataRegistration in executeBindings.
        switch (i2) {
            case 0: return onChangeButtonBar((AnchoredButtonsScreenBinding) obj, i3);
            case 1: return onChangeScreenContent((MutableLiveData) obj, i3);
            case 2: return onChangeLoading((MutableLiveData) obj, i3);
            case 3: return onChangeAnchoredButton((MutableLiveData) obj, i3);
            default: return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only id 61 is handled; the value must be a ClassicLoginViewModel or null.
        if (61 == variableId) {
            this.setState((ClassicLoginViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    private boolean onChangeButtonBar(AnchoredButtonsScreenBinding binding, int flag) {
        // Every change handler reacts only to change id 0 and marks its own bit, and returning
        // true lets the base schedule a rebind. This handler marks 0x1, which is in no mask of
        // executeBindings, so it only causes a pass to run.
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScreenContent(MutableLiveData liveData, int flag) {
        // Marks 0x2, which the 0x32 mask reads for the dialogs LiveData.
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(MutableLiveData liveData, int flag) {
        // Marks 0x4, so only the progress visibility is recomputed.
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAnchoredButton(MutableLiveData liveData, int flag) {
        // Marks 0x8, which the 0x38 mask reads for the messages LiveData.
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setState(ClassicLoginViewModel value) {
        this.mState = value;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    /**
     * Takes the views directly and does no tag clearing, child registration or invalidation; only
     * the mapping constructor does those steps.
     */
    public ProgressBinding(DataBindingComponent bindingComponent, View root, AnchoredButtonsScreenBinding barBinding, LinearLayoutCompat container, ProgressBar progressBar) {
        super(bindingComponent, root, barBinding, container, progressBar);
    }

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Maps three slots from the root before delegating, because the mapped views must exist
        // before the base constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the included bar binding, slot 0 is the container and slot 1 is the progress
        // bar.
        this(bindingComponent, root, (AnchoredButtonsScreenBinding) bindings[2], (LinearLayoutCompat) bindings[0], (ProgressBar) bindings[1]);
        this.mProgressContainer.setTag(null);
        this.mProgress.setTag(null);
        // Registers the included bar as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mButtonBar);
        setRootTag(root);
        invalidateAll();
    }
}
