package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.g_2;
import androidx.databinding.z_2;

/**
 * Abstract base exposing one LinearLayout, with no local fields.
 */
public abstract class LinearContainerBinding extends z_2 {

  public static final int DEFAULT_FLAGS = 0;

  public final LinearLayout container;

  public LinearContainerBinding(final g_2 bindingComponent, final View root,
      final LinearLayout container) {
    super(0, root, bindingComponent);
    this.container = container;
  }
}
