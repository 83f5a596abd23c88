/*
 * Concrete binding over the linear container that binds nothing: it accepts any variable, ignores
 * field changes, and on a rebind only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class ListHeaderBinding extends LinearContainerBinding {
  /**
   * Five view ids mapped to binding indexes 1 to 5 for view lookup. The mapped views are not kept
   * as fields in this class.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131362484, 1);
    sViewsWithIds.put(2131362518, 2);
    sViewsWithIds.put(2131362516, 3);
    sViewsWithIds.put(2131362519, 4);
    sViewsWithIds.put(2131362517, 5);
  }

  public ListHeaderBinding(final DataBindingComponent bindingComponent, final View root,
      final LinearLayout container) {
    super(bindingComponent, root, container);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 only records that a bind is pending; executeBindings has nothing to write.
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
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
