/*
 * Abstract base binding for the claim submission screen, with an inflate helper.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import au.com.valdevan.R;

public abstract class BindingBase extends androidx.databinding.ViewDataBinding {

  public BindingBase(int localFieldCount, View root,
      Object bindingComponent) {
    // Reorders the arguments into the order the super constructor takes.
    super(bindingComponent, root, localFieldCount);
  }

  public static final int sCount = 0;

  public static BindingBase inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root is returned unattached.
    return DataBindingUtil.inflate(inflater, R.layout.activity_claim_submission, null, false);
  }
}
