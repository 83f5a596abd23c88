/*
 * Concrete binding for a text-and-image layout that binds nothing: it accepts any variable,
 * ignores field changes and, when rebound, only clears its dirty flag. A static table records the
 * ids of the icon and title views with binding indexes 1 and 2 for view mapping.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class IconTextBinding extends TextImageBindingBase {
  /**
   * Maps view ids to binding indexes for views that are looked up by id during mapping.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.cover_item_icon, 1);
    sViewsWithIds.put(R.id.item_title_text, 2);
  }

  public IconTextBinding(final DataBindingComponent bindingComponent, final View root, final TextView text,
      final ImageView media) {
    super(bindingComponent, root, text, media);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 only marks a pending bind; executeBindings has no views to update.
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
