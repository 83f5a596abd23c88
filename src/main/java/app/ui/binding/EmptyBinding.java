/*
 * Binding with no views, variables or observables that only tracks whether a rebind is pending.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class EmptyBinding extends ViewDataBinding {

  public long mDirtyFlags;

  /**
   * The argument order differs from the base constructor: the local field count comes first here
   * and is passed through as the third super argument.
   */
  public EmptyBinding(final int localFieldCount, final View root, final Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable)  {
    // Accepts every variable id as set and ignores the value.
    final boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
