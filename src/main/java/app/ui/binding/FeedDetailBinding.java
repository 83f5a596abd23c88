/*
 * Binds a loading screen's progress bar and list to a ClaimSubmissionViewModel. The view model's
 * sections and loading LiveData are registered as observed local fields 0 and 1. Each change sets
 * a dirty bit and requests a rebind, and executeBindings uses the bits to refresh only the parts
 * that changed. The view model is set through setVariable or setLoadState with variable id 61.
 */
package app.ui.binding;

import app.R;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.adapter.text.RecyclerBindingAdapters;
import app.claims.ClaimSectionDiffCallback;
import app.claims.ClaimSubmissionViewModel;
import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FeedDetailBinding extends LoadingListBaseBinding {
  /**
   * Bit 0b1 means the sections LiveData emitted, 0b10 means the loading LiveData emitted, 0b100
   * means a new view model was set, and 0b1000 is set by invalidateAll.
   */
  public long mDirtyFlags;

  public FeedDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, ProgressBar progressView, FrameLayout errorView,
      TextSwitcher helpTextView, RecyclerView listView) {
    super(bindingComponent, root, progressView, errorView, helpTextView, listView);
  }

  @Override
  public final void setLoadState(ClaimSubmissionViewModel loadState) {
    this.mLoadState = loadState;
    synchronized (this) {
      mDirtyFlags |= 0b100L;
    }
    // Id 61 is the same id that setVariable accepts.
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    // Records the index under which each of these id-bearing views is stored, slots 3 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_container, 3);
    sViewsWithIds.put(R.id.progress_view, 4);
    sViewsWithIds.put(R.id.error_view, 5);
    sViewsWithIds.put(R.id.helpTextSwitcher, 6);
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized (this) {
      // The flags are read and cleared under the lock, so a change that arrives while binding runs
      // sets a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ClaimSubmissionViewModel currentLoadState = mLoadState;
    boolean viewModelVisibility = false;
    ItemBinding loadStateAdapterConfig;
    ClaimSectionDiffCallback loadStateSectionDiffCallback;
    List loadStateSections;

    // Mask 0b1101 is sections, view model or all, and drives the list. Mask 0b1110 is loading,
    // view model or all, and drives the progress bar. Example: only the loading LiveData emits, so
    // the flags are 0b10; the list branch is skipped and only visibility is recomputed.
    if ((dirtyFlags & 0b1111L) != 0) {
      if ((dirtyFlags & 0b1101L) != 0) {
        androidx.lifecycle.MutableLiveData loadStateSectionsLive;
        if (currentLoadState != null) {
          loadStateSectionsLive = currentLoadState.sectionsLive;
          loadStateAdapterConfig = currentLoadState.adapterConfig;
          loadStateSectionDiffCallback = currentLoadState.sectionDiffCallback;
        } else {
          loadStateSectionsLive = null;
          loadStateAdapterConfig = null;
          loadStateSectionDiffCallback = null;
        }
        // Re-registers local field 0 on the current LiveData. With a null view model it passes
        // null, and the list is later bound with null items and config.
        super.updateLiveDataRegistration(0, loadStateSectionsLive);

        loadStateSections =
            (loadStateSectionsLive != null) ? (List) loadStateSectionsLive.getValue() : null;
      } else {
        loadStateSections = null;
        loadStateAdapterConfig = null;
        loadStateSectionDiffCallback = null;
      }

      if ((dirtyFlags & 0b1110L) != 0) {
        androidx.lifecycle.MutableLiveData loadStateLoadingLive;
        if (currentLoadState != null) {
          loadStateLoadingLive = currentLoadState.loadingLive;
        } else {
          loadStateLoadingLive = null;
        }
        super.updateLiveDataRegistration(1, loadStateLoadingLive);

        // safeUnbox turns a null or missing value into false, so the progress bar is hidden until
        // loading is reported true.
        viewModelVisibility = safeUnbox(
            (loadStateLoadingLive != null) ? (Boolean) loadStateLoadingLive.getValue() : null);
      }
    } else {
      loadStateSections = null;
      loadStateAdapterConfig = null;
      loadStateSectionDiffCallback = null;
    }
    if ((dirtyFlags & 0b1110L) != 0) {
      ViewBindingsKt.setVisible(this.progressBar, viewModelVisibility);
    }
    if ((dirtyFlags & 0b1101L) != 0) {
      RecyclerBindingAdapters.bindItems(this.listView, loadStateAdapterConfig,
          loadStateSections, null,
          RecyclerBindingAdapters.toItemCallback(loadStateSectionDiffCallback));
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. The 0b1000 bit falls inside both masks, so every view is rebound.
      mDirtyFlags = 0b1000L;
    }
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        // These casts rely on the registration order in executeBindings: slot 0 for sections, slot
        // 1 for loading.
        return onChangeLoadStateSectionsLive((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
      case 1 : {
        return onChangeLoadStateLoadingLive((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
    }
    return false;
  }

  // Field id 0 stands for a change of all properties.
  private boolean onChangeLoadStateSectionsLive(
      androidx.lifecycle.MutableLiveData loadStateSectionsLive,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoadStateLoadingLive(
      androidx.lifecycle.MutableLiveData loadStateLoadingLive,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0b10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any other id is reported as not handled.
    if (61 == variableId) {
      setLoadState((ClaimSubmissionViewModel) variable);
      return true;
    }
    return false;
  }
}
