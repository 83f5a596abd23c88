/*
 * Concrete button-row binding with one String variable, id 25. setText stores the value in mText,
 * sets bit 0x1 and schedules a rebind. executeBindings writes the label text when bit 0x1 or the
 * full-rebind bit 0x2 is set, and applies a fixed numeric resource to the button only on a full
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.adapter.text.TextBindingAdapters;
import app.ui2.ViewBindingsKt;

public final class LabeledButtonBinding extends ActionButtonBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    // Maps one view id to binding index 3 for view lookup.
    sViewsWithIds.put(2131362484, 3);
  }

  public LabeledButtonBinding(final DataBindingComponent bindingComponent, final View root,
      final MaterialButton button, final TextView label, final ConstraintLayout layout) {
    super(bindingComponent, root, button, label, layout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Full-rebind bit 0x2 covers both the button resource and the label text.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only variable 25 is consumed; any other id returns false.
    if (25 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setText(final String text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of variable 25 before scheduling the rebind that writes the label.
    notifyPropertyChanged(25);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String text = this.mText;
    long styleDirty = dirtyFlags & 0x2L;
    int textStyle = styleDirty != 0 ? 2132017472 : 0;
    // Example: after setText alone the flags are 0x1, so 0x1 & 0x2 is 0 and the button is
    // untouched, while 0x1 & 0x3 is nonzero and the label is written. After invalidateAll the
    // flags are 0x2 and both writes happen.
    long textDirty = dirtyFlags & 0x3L;
    if (styleDirty != 0) {
      ViewBindingsKt.setTextResource(this.button, textStyle);
    }
    if (textDirty != 0) {
      // Passes mText as it is, including null when no text has been set.
      TextBindingAdapters.setText(this.label, text);
    }
  }
}
