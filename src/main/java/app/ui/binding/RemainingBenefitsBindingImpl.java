/*
 * Concrete binding for the remaining-benefits layout, which has views but no data variables or
 * binding expressions. It keeps one dirty bit: invalidateAll sets 0x1 and requests a rebind,
 * hasPendingBindings reports the bit, and executeBindings only clears it, so a bind pass changes
 * no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.valdevan.common.widget.RemainingBenefitsBar;

public final class RemainingBenefitsBindingImpl extends RemainingBenefitsBinding {

  /**
   * Slot indexes 1 to 12 for views located by id; slot 0 does not appear in this table.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.benefit_card_content, 1);
    sViewsWithIds.put(R.id.inactive_benefit_title, 2);
    sViewsWithIds.put(R.id.inactive_benefit_icon, 3);
    sViewsWithIds.put(R.id.inactive_benefit_remaining_label, 4);
    sViewsWithIds.put(R.id.inactive_benefit_bar, 5);
    sViewsWithIds.put(R.id.inactive_benefit_group, 6);
    sViewsWithIds.put(R.id.item_card_divider, 7);
    sViewsWithIds.put(R.id.inactive_benefit_hint, 8);
    sViewsWithIds.put(R.id.inactive_benefit_hint_bar, 9);
    sViewsWithIds.put(R.id.inactive_benefit_limit_label, 10);
    sViewsWithIds.put(R.id.inactive_benefit_limit_bar, 11);
    sViewsWithIds.put(2131362790, 12);
  }

  /**
   * 0x1 means a rebind is pending. Starts at 0.
   */
  public long mDirtyFlags;

  public RemainingBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root,
                                   RemainingBenefitsBar firstBar,
                                   ImageView iconView,
                                   TextView firstText,
                                   RemainingBenefitsBar secondBar,
                                   LinearLayout firstLayout,
                                   TextView secondText,
                                   TextView thirdText,
                                   RemainingBenefitsBar thirdBar,
                                   LinearLayout secondLayout,
                                   TextView fourthText) {
    // Every view goes straight to RemainingBenefitsBinding; this class adds no view fields.
    super(bindingComponent, root, firstBar, iconView, firstText, secondBar, firstLayout, secondText, thirdText,
        thirdBar, secondLayout, fourthText);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Assigns 0x1, so hasPendingBindings stays true until the next executeBindings.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No observables are registered, so there is no field change to handle.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With nothing to bind, clearing the bit under the lock is the whole pass.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
