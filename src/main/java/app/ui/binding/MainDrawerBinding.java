/*
 * Abstract binding for the main drawer screen that holds its two coordinators, the drawer, the
 * navigation view and the header, all passed in by the caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBinding extends androidx.databinding.ViewDataBinding {

    public final CoordinatorLayout mainCoordinator;
    public final CoordinatorLayout snackbarCoordinator;
    public final DrawerLayout drawer;
    public final NavigationView navigationView;
    public final View navHeader;
    public final View activityView;
    public MainDrawerBinding(androidx.databinding.DataBindingComponent component, View view, CoordinatorLayout mainCoordinator, CoordinatorLayout snackbarCoordinator, DrawerLayout drawer, NavigationView navigationView, View navHeader) {
        super(component, view, 0);
        this.mainCoordinator = mainCoordinator;
        this.snackbarCoordinator = snackbarCoordinator;
        this.drawer = drawer;
        this.navigationView = navigationView;
        this.navHeader = navHeader;
        // Looked up on the root at construction rather than passed in; findViewById gives null
        // when the layout has no activity_view.
        this.activityView = view.findViewById(au.com.valdevan.R.id.activity_view);
    }
}
