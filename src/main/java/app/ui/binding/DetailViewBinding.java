/*
 * Abstract binding for a detail screen with one ItemViewModel variable and one included
 * result-container binding; the subclass implements setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import item.ItemViewModel;

public abstract class DetailViewBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;

  public ItemViewModel mItem;

  public final AnchoredButtonsScreenBinding resultContainer;

  public DetailViewBinding(final DataBindingComponent bindingComponent, final View root,
      final AnchoredButtonsScreenBinding resultContainer) {
    // Three local field ids; the subclass uses them for the included container and two LiveData
    // fields of the item.
    super(bindingComponent, root, 3);
    this.resultContainer = resultContainer;
  }

  public abstract void setItem(ItemViewModel item);
}
