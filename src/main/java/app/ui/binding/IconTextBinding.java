package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.g_2;

/**
 * Has no variables and no observed fields. c() only clears the flags.
 */
public final class IconTextBinding extends TextImageBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    // Registers two view ids at binding indexes 1 and 2.
    sViewsWithIds.put(2131361853, 1);
    sViewsWithIds.put(2131362676, 2);
  }

  public IconTextBinding(final g_2 bindingComponent, final View root, final TextView text,
      final ImageView media) {
    super(bindingComponent, root, text, media);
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
