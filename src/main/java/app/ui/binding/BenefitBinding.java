/*
 * Binding for the benefit card, whose own work is to forward to its two included bindings. It
 * tracks change bits in mDirtyFlags, and it relays rebinds, pending-state checks and the lifecycle
 * owner to both children.
 */
package app.ui.binding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.R;

public final class BenefitBinding extends app.ui.binding.BenefitBaseBinding {
  /**
   * Bit 0b1 means the detail binding changed, 0b10 means the benefit binding changed, and 0b100 is
   * set by invalidateAll. Guard it with synchronized (this).
   */
  public long mDirtyFlags;

  public BenefitBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      app.ui.binding.BenefitsBarBaseBinding benefitViewModel,
      app.ui.binding.TextOnlyBinding detailViewModel) {
    super(bindingComponent, root, benefitViewModel, detailViewModel);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // The flags are cleared before the children run, because this binding has no expressions of
      // its own to evaluate.
      mDirtyFlags = 0;
    }
    executeBindingsOn(benefitViewModel);
    executeBindingsOn(detailViewModel);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (benefitViewModel.hasPendingBindings()) {
      return true;
    }
    if (detailViewModel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so earlier bits are replaced by the invalidate-all bit.
      mDirtyFlags = 0b100L;
    }
    benefitViewModel.invalidateAll();
    detailViewModel.invalidateAll();
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the detail binding and 1 is the benefit binding, matching the super
    // constructor's count of 2.
    switch (localFieldId) {
      case 0 : {
        return onChangeDetailViewModel((app.ui.binding.TextOnlyBinding) object, fieldId);
      }
      case 1 : {
        return onChangeBenefitViewModel((app.ui.binding.BenefitsBarBaseBinding) object, fieldId);
      }
    }
    return false;
  }

  // Field id 0 stands for a change of all properties.
  private boolean onChangeDetailViewModel(app.ui.binding.TextOnlyBinding detailViewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBenefitViewModel(app.ui.binding.BenefitsBarBaseBinding benefitViewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0b10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Stores nothing and reports every variable id as handled.
    return true;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    // The owner is also given to both children, so their observers follow the same lifecycle.
    super.setLifecycleOwner(owner);
    benefitViewModel.setLifecycleOwner(owner);
    detailViewModel.setLifecycleOwner(owner);
  }

  /**
   * The binding has four views; the two included layouts sit under view index 1 and take indices 2
   * and 3.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(4);

  static {
    // included layouts
    sIncludes.setIncludes(1,
        new String[] {"benefit_inactive_card", "benefit_detail_limit_description_layout"},
        new int[] {2, 3},
        new int[] {R.layout.benefit_inactive_card, R.layout.benefit_detail_limit_description_layout});
  }

    /** Inflates benefit_card_basic (the generated static inflate). */
    public static BenefitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the benefit_card_basic layout.
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.benefit_card_basic, root, attachToRoot);
    }
}
