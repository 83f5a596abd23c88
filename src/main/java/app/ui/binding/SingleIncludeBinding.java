package app.ui.binding;

import android.view.View;

import androidx.databinding.g_2;
import androidx.databinding.z_2;

/**
 * Abstract base wrapping one included BenefitsBindingBase.
 */
public abstract class SingleIncludeBinding extends z_2 {

  public static final int DEFAULT_FLAGS = 0;

  public final BenefitsBindingBase item;

  public SingleIncludeBinding(final g_2 bindingComponent, final View root,
      final BenefitsBindingBase item) {
    // One local field, for the included item.
    super(1, root, bindingComponent);
    this.item = item;
  }
}
