/*
 * Applies the four variables of RecyclerScreenBinding to the RecyclerView and keeps the list in
 * step with the view model's resultLiveData. Each setter sets its own bit in dirtyFlags and
 * requests a rebind, while a LiveData change arrives through onFieldChange and sets bit 0x1.
 * executeBindings clears the bits, then, per bit group, re-adds the decoration, sets the layout
 * manager, or reads the item map and current list and passes them with the adapter to
 * RecyclerBindingAdapters.setItems.
 */
package app.ui.binding;

import app.adapter.text.AlertStateMapper;
import app.adapter.text.RecyclerBindingAdapters;

import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseItemDecoration;
import app.feed.ui.SwitchboardViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import com.google.android.material.appbar.MaterialToolbar;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import java.util.List;

@SuppressWarnings("unchecked")
public final class RecyclerScreenBindingImpl extends RecyclerScreenBinding {

  /**
   * Slot indexes for app_bar and toolbar. This class does not call mapBindings itself; its views
   * arrive through the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  /**
   * Bits: 0x1 resultLiveData changed, 0x2 listAdapter, 0x4 layoutManager, 0x8 viewModel, 0x10
   * itemDecoration, 0x20 full rebind from invalidateAll. Starts at 0.
   */
  public long dirtyFlags;

  public RecyclerScreenBindingImpl(View root,
                                   CoordinatorLayout coordinatorLayout,
                                   androidx.databinding.DataBindingComponent bindingComponent,
                                   RecyclerView recyclerView,
                                   MaterialToolbar toolbar) {
    super(root, coordinatorLayout, bindingComponent, recyclerView, toolbar);
  }

  /**
   * 0x20 is in all three masks (0x2b, 0x30, 0x24), so a full rebind runs every block of
   * executeBindings.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Ids: 3 is the list adapter, 38 the layout manager, 61 the view model and 37 the item
   * decoration. Other ids return false, and a value of the wrong type throws ClassCastException.
   */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    if (3 == variableId) {
      setListAdapter((BindingRecyclerViewAdapter) value);
    } else if (38 == variableId) {
      setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) value);
    } else if (61 == variableId) {
      setViewModel((SwitchboardViewModel) value);
    } else if (37 == variableId) {
      setItemDecoration((BaseItemDecoration) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setListAdapter(BindingRecyclerViewAdapter listAdapter) {
    this.listAdapter = listAdapter;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void setLayoutManager(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(38);
    requestRebind();
  }

  /**
   * Bit 0x8 falls only within mask 0x2b. A new view model re-registers the LiveData and resubmits
   * the list but leaves the decoration and layout manager alone.
   */
  @Override
  public final void setViewModel(SwitchboardViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }

  /**
   * With only 0x10 set, 0x10 & 0x30 is nonzero while 0x10 & 0x2b and 0x10 & 0x24 are zero, so only
   * addDecoration runs.
   */
  @Override
  public final void setItemDecoration(BaseItemDecoration itemDecoration) {
    this.itemDecoration = itemDecoration;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(37);
    requestRebind();
  }

  /**
   * Local field 0 is the resultLiveData slot registered in executeBindings. Any other slot returns
   * false.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelResultLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelResultLiveData(androidx.lifecycle.MutableLiveData object,
                                                  int fieldId ) {
    // fieldId 0 reports a change of the whole value, which is how LiveData updates arrive.
    // Returning true makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Takes and clears the bits under the lock. Setters that run afterwards set new bits for the
    // next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // localize variables for thread safety
    // listAdapter
    final BindingRecyclerViewAdapter listAdapter = this.listAdapter;
    // layoutManager
    final androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
    // viewModel
    final SwitchboardViewModel viewModel = this.viewModel;
    // itemDecoration
    final BaseItemDecoration itemDecoration = this.itemDecoration;
    // ui state data
    androidx.lifecycle.LiveData viewModelResultLiveData = null;
    // list
    List list = null;
    // itemComponentMap
    OnItemBindClass viewModelItemComponentMap = null;

    // 0x2b = 0x20 | 0x8 | 0x2 | 0x1: full rebind, new view model, new adapter or new LiveData
    // value. The adapter bit is included because setItems receives the adapter along with the
    // list.
    if ((dirtyFlags & 0x2bL) != 0) {



        // With a null view model, the item map and LiveData stay null and the registration below
        // is made with null.
        if (viewModel != null) {
          // read viewModel.itemComponentMap
          viewModelItemComponentMap = viewModel.itemComponentMap;
          // read viewModel.resultLiveData
          viewModelResultLiveData = viewModel.resultLiveData;
        }
        // Runs on every pass through this block, including with null, so slot 0 follows the
        // current view model's LiveData. This registration is what routes later LiveData updates
        // into onFieldChange.
        updateLiveDataRegistration(0, viewModelResultLiveData);


        // The list is the LiveData's value at bind time, which is null if no value has been set
        // yet.
        if (viewModelResultLiveData != null) {
          // read the current value of viewModel.resultLiveData
          list = (List) viewModelResultLiveData.getValue();
        }
    }
    // 0x30 means a full rebind or a new decoration. addDecoration runs again with the current
    // itemDecoration on each such pass.
    if ((dirtyFlags & 0x30L) != 0) {

      ViewBindingsKt.addDecoration(this.recyclerView, itemDecoration);
    }
    // 0x24 means a full rebind or a new layout manager.
    if ((dirtyFlags & 0x24L) != 0) {

      this.recyclerView.setLayoutManager(layoutManager);
    }
    // Same 0x2b mask as the read block, so setItems gets the freshly read map and list. The item
    // map is passed through AlertStateMapper.map first, and the last argument is null.
    if ((dirtyFlags & 0x2bL) != 0) {

      RecyclerBindingAdapters.setItems(this.recyclerView, AlertStateMapper.map(viewModelItemComponentMap), list, listAdapter, null);
    }
  }

}
