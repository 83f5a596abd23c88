/*
 * Concrete binding for the benefit cards layout. It has no variables of its own and only
 * coordinates its two included bindings. Invalidation, pending-binding checks and lifecycle owners
 * are passed down to both children, and a rebind of this binding just runs each child's pending
 * bindings. Dirty bits: 0x1 detail limit changed, 0x2 active card changed, 0x4 full rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;


public final class BenefitCardsImplBinding extends BenefitCardsBinding {
  /**
   * Include table sized for four bindings. The static block registers the two included layouts at
   * indexes 2 and 3 under the view at index 1.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(4);

  public long mDirtyFlags;

  static {
    String[] layoutNames = {"benefit_active_card", "benefit_detail_limit_description_layout"};
    sIncludes.setIncludes(1, layoutNames, new int[] {2, 3}, new int[] {R.layout.benefit_active_card, R.layout.benefit_detail_limit_description_layout});
  }

  public BenefitCardsImplBinding(final DataBindingComponent bindingComponent, final View root,
      final BenefitsBindingBase activeCard, final TextOnlyBinding detailLimit) {
    super(bindingComponent, root, activeCard, detailLimit);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: a full invalidation replaces any per-child bits with the
        // full-rebind bit 0x4.
        mDirtyFlags = 0x4L;
    }
    activeCard.invalidateAll();
    detailLimit.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if this binding or either child has any, so a parent also sees changes
    // in nested layouts.
    if (activeCard.hasPendingBindings()) {
        return true;
    }
    if (detailLimit.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Accepts any variable id and reports it as set without storing anything.
    return true;
  }

  @Override
  public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    activeCard.setLifecycleOwner(lifecycleOwner);
    detailLimit.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the detail-limit binding and 1 is the active card; any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeDetailLimit((TextOnlyBinding) object, fieldId);
      case 1 :
        return onChangeActiveCard((BenefitsBindingBase) object, fieldId);
    }
    return false;
  }

  private boolean onChangeDetailLimit(final TextOnlyBinding detailLimit, final int fieldId) {
    switch (fieldId) {
      // Field id 0 means the child changed as a whole. Returning true tells the base class to
      // schedule a rebind.
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeActiveCard(final BenefitsBindingBase activeCard, final int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // All bits are dropped at once because no view here depends on them; the real work is done
      // by the two children.
      mDirtyFlags = 0L;
    }
    executeBindingsOn(this.activeCard);
    executeBindingsOn(this.detailLimit);
  }
}
