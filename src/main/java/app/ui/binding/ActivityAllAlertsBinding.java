/*
 * Holds the views of a collapsing-toolbar screen with a list, plus two bound variables, for a
 * subclass that implements the two setters and the binding work. The constructor only stores the
 * views it is given. Its arguments come in a different order from the super call, which takes the
 * binding component first and the root second.
 */
package app.ui.binding;

import app.feed.ui.AlertsListViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityAllAlertsBinding extends ViewDataBinding {

    public AlertsListViewModel toolbarState;

    public BindingRecyclerViewAdapter contentState;

    public final RecyclerView listView;

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CoordinatorLayout coordinator;

    public final MaterialToolbar toolbar;

    public ActivityAllAlertsBinding(View root, CoordinatorLayout coordinator,
            DataBindingComponent _bindingComponent, RecyclerView listView,
            AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
            MaterialToolbar toolbar) {
        // The third argument reserves one observable slot, which a subclass can register and then
        // hear about through onFieldChange with localFieldId 0.
        super(_bindingComponent, root, 1);
        this.listView = listView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

    public abstract void setContentState(BindingRecyclerViewAdapter contentState);

    public abstract void setToolbarState(AlertsListViewModel toolbarState);
}
