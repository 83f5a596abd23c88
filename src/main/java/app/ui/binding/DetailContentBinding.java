/*
 * Binds an ItemViewModel to the included result container. The container is forced visible on a
 * full rebind, and it receives button data from item.buttonsMutable and an operation result from
 * item.content. Setting the item, a change in either LiveData, or a change in the child binding
 * each marks its own dirty bit. executeBindings re-reads and re-observes only the LiveData whose
 * bits are set, pushes the values into the container, and then runs the container's bindings.
 * Bits: 0x1 container changed, 0x2 buttons, 0x4 content, 0x8 item set, 0x10 full rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import item.ItemViewModel;
import app.navigation2.AnchoredButtonData;
import result.OperationResult;
import app.ui2.ViewBindingsKt;

public final class DetailContentBinding extends DetailViewBinding {
  /**
   * Include table for two bindings: the root at index 0 holds the result container include at
   * index 1.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(2);

  public long mDirtyFlags;

  static {
    String[] layoutNames = {"operation_result_container"};
    sIncludes.setIncludes(0, layoutNames, new int[] {1}, new int[] {R.layout.operation_result_container});
  }

  public DetailContentBinding(final DataBindingComponent bindingComponent, final View root,
      final AnchoredButtonsScreenBinding resultContainer) {
    super(bindingComponent, root, resultContainer);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Full-rebind bit 0x10 is part of every mask in executeBindings, so a full rebind
        // refreshes visibility, buttons and content.
        mDirtyFlags = 0x10L;
    }
    resultContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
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

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 61 is the item variable id. Any other id returns false, so the caller knows the value was
    // not consumed.
    if (61 == variableId) {
      setItem((ItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setItem(final ItemViewModel item) {
    // Stores the view model, then sets bit 0x8 so the next executeBindings re-reads both of its
    // LiveData fields and moves the observers onto them.
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so its LiveData observers follow the same lifecycle.
    resultContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the slots used with updateLiveDataRegistration: 0 is the included
    // container, 1 is item.buttonsMutable and 2 is item.content.
    switch (localFieldId) {
      case 0 :
        return onChangeResultContainer((AnchoredButtonsScreenBinding) object, fieldId);
      case 1 :
        return onChangeItemButtonsMutable((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeItemContent((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeResultContainer(final AnchoredButtonsScreenBinding resultContainer, final int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeItemButtonsMutable(final MutableLiveData itemButtonsMutable, final int fieldId) {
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

  private boolean onChangeItemContent(final MutableLiveData itemContent, final int fieldId) {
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

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The item is read after the flags are cleared, so a setItem arriving during this pass sets
    // fresh bits instead of being lost.
    ItemViewModel item = mItem;
    OperationResult itemContentValue = null;
    AnchoredButtonData itemButtonsMutableValue = null;

    // 0x1e is every bit except 0x1. A change reported only by the container skips all reads and
    // only runs the child's bindings at the end.
    if ((dirtyFlags & 0x1eL) != 0) {
      // 0x1a = buttons (0x2), item set (0x8) and full rebind (0x10).
      if ((dirtyFlags & 0x1aL) != 0) {
        MutableLiveData itemButtonsMutable;
        if (item != null) {
          itemButtonsMutable = item.buttonsMutable;
        } else {
          itemButtonsMutable = null;
        }
        // Re-registers slot 1 on the current item's LiveData; when the item is null, passing null
        // drops the slot's earlier observer.
        updateLiveDataRegistration(1, itemButtonsMutable);
        if (itemButtonsMutable != null) {
          itemButtonsMutableValue = (AnchoredButtonData) itemButtonsMutable.getValue();
        } else {
          itemButtonsMutableValue = null;
        }
      } else {
        itemButtonsMutableValue = null;
      }
      // 0x1c = content (0x4), item set and full rebind. Example: if only item.content emitted, the
      // flags are 0x4. Then 0x4 & 0x1a is 0, so the buttons are left alone, while 0x4 & 0x1c is
      // nonzero and the content is re-read and pushed.
      if ((dirtyFlags & 0x1cL) != 0) {
        MutableLiveData itemContent;
        if (item != null) {
          itemContent = item.content;
        } else {
          itemContent = null;
        }
        updateLiveDataRegistration(2, itemContent);
        if (itemContent != null) {
          itemContentValue = (OperationResult) itemContent.getValue();
        }
      }
    } else {
      itemContentValue = null;
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Only a full rebind sets visibility here, and nothing in this binding hides the container
      // again.
      ViewBindingsKt.setVisible(this.resultContainer.getRoot(), true);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // Pushed whenever it was just read, including null when the item or its value is missing.
      this.resultContainer.setButtonData(itemButtonsMutableValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.resultContainer.setOperationResult(itemContentValue);
    }
    // Runs the child's pending bindings now so the values just set reach its views in the same
    // pass.
    executeBindingsOn(resultContainer);
  }
}
