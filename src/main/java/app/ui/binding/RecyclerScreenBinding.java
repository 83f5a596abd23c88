/*
 * Declares the abstract binding for a screen with a toolbar in a CoordinatorLayout above a
 * RecyclerView. It carries four data variables that subclasses apply to the list: a layout
 * manager, a list adapter, a SwitchboardViewModel and an item decoration. inflate builds it from
 * fragment_switchboard with the default component.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseItemDecoration;
import app.feed.ui.SwitchboardViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class RecyclerScreenBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // views
  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  // data
  public androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;

  public BindingRecyclerViewAdapter listAdapter;

  public SwitchboardViewModel viewModel;

  public BaseItemDecoration itemDecoration;

  /**
   * Inflates fragment_switchboard; root and attachToRoot go straight to the inflater.
   */
  public static RecyclerScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.fragment_switchboard, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  // constructor
  public RecyclerScreenBinding(View root,
                               CoordinatorLayout coordinatorLayout,
                               androidx.databinding.DataBindingComponent bindingComponent,
                               RecyclerView recyclerView,
                               MaterialToolbar toolbar) {
    // One local field is reserved. RecyclerScreenBindingImpl uses slot 0 for the view model's
    // resultLiveData.
    super(bindingComponent, root, 1);
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  // setters
  public abstract void setLayoutManager(
    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager);

  /**
   * The implementation gives each of these four setters its own dirty bit.
   */
  public abstract void setListAdapter(BindingRecyclerViewAdapter listAdapter);

  public abstract void setViewModel(SwitchboardViewModel summary);

  public abstract void setItemDecoration(BaseItemDecoration decoration);

}
