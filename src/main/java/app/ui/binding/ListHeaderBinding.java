package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.g_2;

/**
 * Header with no variables and no observed fields. c() only clears the flags.
 */
public final class ListHeaderBinding extends LinearContainerBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    // Registers five view ids at binding indexes 1 to 5. The first id is also registered in
    // LabeledButtonBinding, at index 3 there.
    sViewsWithIds.put(2131362484, 1);
    sViewsWithIds.put(2131362518, 2);
    sViewsWithIds.put(2131362516, 3);
    sViewsWithIds.put(2131362519, 4);
    sViewsWithIds.put(2131362517, 5);
  }

  public ListHeaderBinding(final g_2 bindingComponent, final View root,
      final LinearLayout container) {
    super(bindingComponent, root, container);
  }

  @Override
  public final void g() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    l();
  }

  @Override
  public final boolean f() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean q(int variableId, Object variable)  {
    // Every variable id is reported as set.
    return true;
  }

  @Override
  public final boolean j(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void c() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
