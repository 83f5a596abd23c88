package app.ui.binding;

import android.view.View;

import androidx.databinding.g_2;
import androidx.databinding.z_2;

import item.ItemViewModel;

/**
 * Reserves three local fields; DetailContentBinding uses slot 0 for the container, 1 for buttons
 * and 2 for content.
 */
public abstract class DetailViewBinding extends z_2 {

  public static final int DEFAULT_FLAGS = 0;

  public ItemViewModel mItem;

  public final AnchoredButtonsScreenBinding resultContainer;

  public DetailViewBinding(final g_2 bindingComponent, final View root,
      final AnchoredButtonsScreenBinding resultContainer) {
    super(3, root, bindingComponent);
    this.resultContainer = resultContainer;
  }

  public abstract void setItem(ItemViewModel item);
}
