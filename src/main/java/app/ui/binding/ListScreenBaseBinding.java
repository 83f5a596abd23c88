package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.g_2;
import androidx.databinding.z_2;
import androidx.recyclerview.widget.RecyclerView;

import app.model.panel.ButtonViewModel;
import app.model.panel.PermissionItemBinder;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Passes 2 as the first super argument. panel and action are mutable and have abstract setters.
 */
public abstract class ListScreenBaseBinding extends z_2 {
    public PermissionItemBinder action;
    public final CoordinatorLayout rootLayout;
    public final ExtendedFloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final MaterialToolbar toolbar;
    public ButtonViewModel panel;
    public static final int defaultState = 0;
    /**
     * Arguments are positional. The two TextViews can be swapped with no compile error, so keep
     * titleView before subtitleView.
     */
    public ListScreenBaseBinding(g_2 bindingComponent, View root, CoordinatorLayout rootLayout, ExtendedFloatingActionButton fab, RecyclerView recyclerView, TextView titleView, TextView subtitleView, MaterialToolbar toolbar) {
        super(2, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }
    public abstract void setPanel(ButtonViewModel panel);
    public abstract void setAction(PermissionItemBinder action);
}
