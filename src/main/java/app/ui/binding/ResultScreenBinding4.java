/*
 * Drives a progress-then-result screen from a view model. The progress bar follows loadingVisible,
 * the included result container's visibility follows contentVisible, and resultScreenDataState
 * supplies the container's button and content data. Setting the view model, or a change in any of
 * its three LiveData, marks a dirty bit. executeBindings reads only the LiveData whose bits are
 * set, re-registers their observers and writes the affected views, then runs the container's own
 * bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import au.com.valdevan.features.common.ResultScreenData;

import app.claim.CreditCheckViewModel;
import app.navigation2.AnchoredButtonData;
import app.navigation2.ScreenContentData;
import app.ui2.ViewBindingsKt;

/**
 * Binds the credit check (CreditCheckViewModel, variable viewModel) to the progress bar and the included result container. Dirty bits: 0x1
 * included binding, 0x2 contentVisible, 0x4 loadingVisible, 0x8 resultScreenDataState, 0x10 the
 * progressState variable, 0x20 full rebind.
 */
public final class ResultScreenBinding4 extends ProgressBindingBase {
  /**
   * Include table for three bindings: the root at index 0 holds the result container include at
   * index 2, and index 1 is the progress bar.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(3);

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before the
   * first bind.
   */
  public long mDirtyFlags = -1L;

  static {
    String[] layoutNames = {"operation_result_container"};
    sIncludes.setIncludes(0, layoutNames, new int[] {2}, new int[] {R.layout.operation_result_container});
  }

  public ResultScreenBinding4(final View root) {
    // mapBindings walks the tagged views and binds the included layout, filling an array of three
    // entries.
    this(root, mapBindings(null, root, 3, sIncludes, null));
  }

  private ResultScreenBinding4(final View root, final Object[] bindings) {
    // Index 1 is the progress bar and index 2 is the included container binding.
    super(null, root, (ProgressBar) bindings[1], (AnchoredButtonsScreenBinding) bindings[2]);
    this.progressBar.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // attach the included layout to this binding
    ViewDataBinding containedBinding = this.statusBinding;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    // Stores this binding on the root view so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops any partial bits. 0x20 is in every mask in executeBindings, so a
        // full rebind re-reads all three LiveData and writes every view.
        mDirtyFlags = 0x20L;
    }
    // The child is invalidated too, so its own views are rewritten in the same pass.
    statusBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (statusBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable 61 is the view model; any other id returns false.
    if (61 == variableId) {
      setViewModel((CreditCheckViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(final CreditCheckViewModel progressState) {
    // Stored in the inherited mProgressState field; the setter and field names differ.
    this.mProgressState = progressState;
    synchronized(this) {
      // Bit 0x10 is in each of the three read masks, so a new view model makes executeBindings
      // fetch and re-observe all three of its LiveData.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so its observers follow the same lifecycle.
    statusBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 3 map to dirty bits 0x1 to 0x8; the same slots are passed to updateLiveDataRegistration() in
    // c().
    switch (localFieldId) {
      case 0 :
        return onChangeStatusBinding((AnchoredButtonsScreenBinding) object, fieldId);
      case 1 :
        return onChangeProgressStateContentVisible((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeProgressStateLoadingVisible((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeProgressStateResultScreenDataState((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeStatusBinding(final AnchoredButtonsScreenBinding statusBinding, final int fieldId) {
    switch (fieldId) {
      // Field id 0 means the observed object changed as a whole; other ids are ignored and report
      // no change.
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeProgressStateContentVisible(final MutableLiveData progressStateContentVisible, final int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeProgressStateLoadingVisible(final MutableLiveData progressStateLoadingVisible, final int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeProgressStateResultScreenDataState(final MutableLiveData progressStateResultScreenDataState, final int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read after the flags are cleared, so a setViewModel during this pass sets fresh bits instead
    // of being lost.
    CreditCheckViewModel progressState = this.mProgressState;
    boolean loadingVisible = false;
    AnchoredButtonData buttonData = null;
    boolean contentVisible;
    ScreenContentData content;

    // 0x3e is every bit except 0x1. A change reported only by the container skips all reads and
    // only runs the child's bindings at the end.
    if ((dirtyFlags & 0x3eL) != 0L) {
      // 0x32 = contentVisible (0x2), new view model (0x10) and full rebind (0x20).
      if ((dirtyFlags & 0x32L) != 0L) {
        LiveData progressStateContentVisible;
        if (progressState != null) {
          progressStateContentVisible = progressState.getContentVisible();
        } else {
          progressStateContentVisible = null;
        }
        // Re-registers slot 1 on the current view model's LiveData; with a null view model,
        // passing null drops the earlier observer.
        updateLiveDataRegistration(1, progressStateContentVisible);
        // safeUnbox turns a null value into false, so the container stays hidden until
        // contentVisible holds true.
        contentVisible = safeUnbox(progressStateContentVisible != null ? (Boolean) progressStateContentVisible.getValue() : null);
      } else {
        contentVisible = false;
      }
      // 0x34 = loadingVisible (0x4), new view model and full rebind.
      if ((dirtyFlags & 0x34L) != 0L) {
        LiveData progressStateLoadingVisible;
        if (progressState != null) {
          progressStateLoadingVisible = progressState.getLoadingVisible();
        } else {
          progressStateLoadingVisible = null;
        }
        updateLiveDataRegistration(2, progressStateLoadingVisible);
        // A null value unboxes to false, which hides the progress bar.
        loadingVisible = safeUnbox(progressStateLoadingVisible != null ? (Boolean) progressStateLoadingVisible.getValue() : null);
      }
      // 0x38 = resultScreenDataState (0x8), new view model and full rebind. A single read supplies
      // both the button data and the content.
      if ((dirtyFlags & 0x38L) != 0L) {
        MutableLiveData progressStateResultScreenDataState;
        if (progressState != null) {
          progressStateResultScreenDataState = progressState.getResultScreenDataState();
        } else {
          progressStateResultScreenDataState = null;
        }
        updateLiveDataRegistration(3, progressStateResultScreenDataState);
        ResultScreenData resultScreenData;
        if (progressStateResultScreenDataState != null) {
          resultScreenData = (ResultScreenData) progressStateResultScreenDataState.getValue();
        } else {
          resultScreenData = null;
        }
        // Without result data, both button data and content stay null and are still pushed to the
        // container below, which clears them.
        if (resultScreenData != null) {
          buttonData = resultScreenData.buttonData;
          content = resultScreenData.content;
        } else {
          content = null;
        }
      } else {
        content = null;
      }
    } else {
      contentVisible = false;
      content = null;
    }
    // Each write uses the same mask as its read. Example: when only loadingVisible emits, the
    // flags are 0x4. Then 0x4 & 0x34 is nonzero and the progress bar is updated, while 0x4 & 0x38
    // and 0x4 & 0x32 are zero, so the container keeps its data and visibility.
    if ((dirtyFlags & 0x34L) != 0L) {
      ViewBindingsKt.setVisible(this.progressBar, loadingVisible);
    }
    if ((dirtyFlags & 0x38L) != 0L) {
      this.statusBinding.setButtonData(buttonData);
      this.statusBinding.setContentData(content);
    }
    if ((dirtyFlags & 0x32L) != 0L) {
      ViewBindingsKt.setVisible(this.statusBinding.getRoot(), contentVisible);
    }
    // Runs the container's pending bindings now so the data set above reaches its views in this
    // pass.
    executeBindingsOn(statusBinding);
  }
}
