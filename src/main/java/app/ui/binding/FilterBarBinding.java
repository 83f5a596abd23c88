/*
 * Holds the filter bar's root, category name text and reset button, which mapBindings finds in
 * three tagged slots. Nothing is bound from data, so executeBindings and invalidateAll do nothing
 * and hasPendingBindings is always false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The inbox's filter bar (layout_inbox_search_empty): the chosen category's name and the button
 * that resets the filter. No variables; the screen sets both views itself.
 */
public final class FilterBarBinding extends ViewDataBinding {

  public final TextView categoryFilterName;
  public final MaterialButton resetButton;

  public FilterBarBinding(final View root) {
    this(root, mapBindings(null, root, 3, null, null));
  }

  /**
   * Slot 0 is the root LinearLayout, slot 1 the name and slot 2 the button. Each view's tag is
   * cleared once the view has been mapped.
   */
  private FilterBarBinding(final View root, final Object[] bindings) {
    super(null, root, 0);
    ((LinearLayout) bindings[0]).setTag(null);
    this.categoryFilterName = (TextView) bindings[1];
    this.categoryFilterName.setTag(null);
    this.resetButton = (MaterialButton) bindings[2];
    this.resetButton.setTag(null);
    setRootTag(root);
  }

  @Override
  public final void invalidateAll() {
  }

  @Override
  public final boolean hasPendingBindings() {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
  }
}
