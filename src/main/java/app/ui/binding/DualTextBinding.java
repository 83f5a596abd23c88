package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class DualTextBinding extends androidx.databinding.z_2 {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // views
  public final TextView titleView;

  public final TextView valueView;

  // constructor
  public DualTextBinding(androidx.databinding.g_2 bindingComponent,
                         View root,
                         TextView titleView,
                         TextView valueView) {
    // Both arguments are TextView and assigned by position, so swapping them compiles but
    // exchanges title and value.
    super(0, root, bindingComponent);
    this.titleView = titleView;
    this.valueView = valueView;
  }

}
