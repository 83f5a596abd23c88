/*
 * Declares the abstract binding for a result screen that embeds an AnchoredButtonsScreenBinding as
 * its header and carries one ResultScreenData variable, set through the abstract setResultData.
 */
package app.ui.binding;

import android.view.View;

import au.com.valdevan.features.common.ResultScreenData;

public abstract class ResultDataBinding extends androidx.databinding.ViewDataBinding {

  // views
  public final AnchoredButtonsScreenBinding header;

  // data
  public ResultScreenData resultData;

  // constructor
  public ResultDataBinding(androidx.databinding.DataBindingComponent bindingComponent,
                           View root,
                           AnchoredButtonsScreenBinding header) {
    // One local field is reserved for a subclass to observe.
    super(bindingComponent, root, 1);
    this.header = header;
  }

  public abstract void setResultData(ResultScreenData resultData);

  /**
   * Inflates result_data with no parent and without attaching it, so the caller adds the root view
   * itself.
   */
  public static ResultDataBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.result_data, null, false,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
