/*
 * Holds the views of a list screen as final fields: a coordinator layout with toolbar, title and
 * subtitle texts, a recycler view and an extended floating action button. It also has two mutable
 * variables, panel and action, whose abstract setters subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.panel.PermissionDeniedViewModel;
import app.model.panel.PermissionItemBinder;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ListScreenBaseBinding extends ViewDataBinding {
    /**
     * Starts null; only a setter implementation or a direct assignment gives it a value.
     */
    public PermissionItemBinder action;
    public final CoordinatorLayout rootLayout;
    public final ExtendedFloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final MaterialToolbar toolbar;
    public PermissionDeniedViewModel panel;
    public static final int defaultState = 0;
    public ListScreenBaseBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout rootLayout, ExtendedFloatingActionButton fab, RecyclerView recyclerView, TextView titleView, TextView subtitleView, MaterialToolbar toolbar) {
        // The 2 reserves two observable local field slots for subclasses, unlike the base bindings
        // here that pass 0.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }
    public abstract void setPanel(PermissionDeniedViewModel panel);
    public abstract void setAction(PermissionItemBinder action);
}
