package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds one label view and no variables, so dirtyFlags only tracks whether a pass was requested.
 */
public final class SingleTextBinding extends androidx.databinding.z_2 {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // views
  public final TextView labelView;

  public long dirtyFlags;

  public SingleTextBinding(androidx.databinding.g_2 bindingComponent,
                           View root,
                           TextView labelView) {
    super(0, root, bindingComponent);
    this.labelView = labelView;
  }

  @Override
  public final boolean q(int variableId, Object value) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void g() {
    synchronized (this) {
      // Set here and cleared by c(); f() reads it under the same lock.
      dirtyFlags = 0x1;
    }
    l();
  }

  @Override
  public final boolean f() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean j(int localFieldId, int fieldId, Object object) {
    // There are no observed fields, so changes never mark this binding dirty.
    return false;
  }

  @Override
  public final void c() {
    // reset dirty flags
    synchronized (this) {
      this.dirtyFlags = 0;
    }

  }

}
