/*
 * Abstract binding for a row with two texts and a divider, inflated from
 * claim_summary_disclaimer_item.
 */
package app.ui.binding;

import android.view.View;

public abstract class TextPairBaseBinding extends androidx.databinding.ViewDataBinding {
  public static TextPairBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers don't pass one.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.claim_summary_disclaimer_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public final com.google.android.material.textview.MaterialTextView primaryText;
  public final com.google.android.material.textview.MaterialTextView secondaryText;
  /**
   * A plain View, so any view type in the layout can act as the divider.
   */
  public final android.view.View divider;

  public TextPairBaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      com.google.android.material.textview.MaterialTextView primaryText,
      com.google.android.material.textview.MaterialTextView secondaryText,
      android.view.View divider) {
    // Zero local fields: no observed values are registered.
    super(bindingComponent, root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.divider = divider;
  }

  public static final int sCount = 0;
}
