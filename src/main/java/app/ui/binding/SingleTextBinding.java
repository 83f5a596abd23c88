/*
 * Wraps the one TextView of the single_text_item layout. It declares no variables, so its binding
 * cycle only sets and clears a single dirty bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding extends androidx.databinding.ViewDataBinding {
  public static SingleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.single_text_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // views
  public final TextView labelView;

  /**
   * 0x1 marks a pending rebind. Starts at 0, because the constructor does not call invalidateAll.
   */
  public long dirtyFlags;

  public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent,
                           View root,
                           TextView labelView) {
    super(bindingComponent, root, 0);
    this.labelView = labelView;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Assigns 0x1. hasPendingBindings then returns true until executeBindings clears it.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The local field count is 0, so no observable slot exists and no field can change.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // reset dirty flags
    synchronized (this) {
      this.dirtyFlags = 0;
    }

  }

}
