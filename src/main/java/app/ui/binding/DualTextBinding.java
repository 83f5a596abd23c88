/*
 * Holds the two TextViews, a title and a value, of the claim_summary_default_item layout, and
 * inflates that layout with the default binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class DualTextBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Passes root and attachToRoot straight to the inflater and uses the app-wide default
   * DataBindingComponent.
   */
  public static DualTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.claim_summary_default_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // views
  public final TextView titleView;

  public final TextView valueView;

  // constructor
  public DualTextBinding(androidx.databinding.DataBindingComponent bindingComponent,
                         View root,
                         TextView titleView,
                         TextView valueView) {
    // No local fields and no data variables, so nothing on this binding is observed.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.valueView = valueView;
  }

}
