/*
 * Standalone binding for a subtitle row that shows a fixed string resource. The constructor maps
 * the root LinearLayout and the subtitle text view, clears their tags and forces a first bind,
 * which sets the text from R.string.inbox_empty_message through ViewBindingsKt.setTextResource.
 * There are no variables or observables, so only an explicit invalidateAll causes a later rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui2.ViewBindingsKt;

public final class SubtitleBinding extends ViewDataBinding {

  public long mDirtyFlags = -1L;

  public final TextView subtitle;

  public SubtitleBinding(final View root) {
    // Two bindings: index 0 is the root layout and index 1 is the subtitle text view.
    this(root, mapBindings(null, root, 2, null, null));
  }

  private SubtitleBinding(final View root, final Object[] bindings) {
    super(null, root, 0);
    ((LinearLayout) bindings[0]).setTag(null);
    this.subtitle = ((TextView) bindings[1]);
    this.subtitle.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 so that the first executeBindings writes the text.
    invalidateAll();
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
    final boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    long invalidated = dirtyFlags & 0x1L;
    // When bit 0x1 is clear, 0 is computed but never applied, because the write below uses the
    // same check.
    int textStyle = invalidated != 0 ? R.string.inbox_empty_message : 0;
    if (invalidated != 0) {
      ViewBindingsKt.setTextResource(this.subtitle, textStyle);
    }
  }
}
