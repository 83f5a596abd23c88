/*
 * Abstract binding for a layout whose only bound view is a LinearLayout container, with no
 * variables and no local field ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;

  public final LinearLayout container;

  public LinearContainerBinding(final DataBindingComponent bindingComponent, final View root,
      final LinearLayout container) {
    super(bindingComponent, root, 0);
    this.container = container;
  }
}
