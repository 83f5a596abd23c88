/*
 * Abstract binding for a layout that wraps one included benefits binding, exposed as item, and
 * declares one local field id.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleIncludeBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;

  public final BenefitsBindingBase item;

  public SingleIncludeBinding(final DataBindingComponent bindingComponent, final View root,
      final BenefitsBindingBase item) {
    super(bindingComponent, root, 1);
    this.item = item;
  }
}
