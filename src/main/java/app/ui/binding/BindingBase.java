package app.ui.binding;

import android.view.View;

public abstract class BindingBase extends androidx.databinding.ViewDataBinding {

  /**
   * Takes the binding component as a plain Object, unlike the other bases here.
   */
  public BindingBase(int localFieldCount, View root,
      Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }

  public static final int sCount = 0;
}
