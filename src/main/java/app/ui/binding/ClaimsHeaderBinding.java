/*
 * Holds the views of the claim checklist screen: an app bar with collapsing toolbar, title and
 * subtitle, a progress bar, a scrolling checklist and an extended action button. It also holds one
 * bindable claim variable. A concrete subclass implements setClaim and maps the claim onto these
 * views, while callers obtain the binding through inflate and reach the views through the final
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import au.com.valdevan.R;

import au.com.valdevan.features.claims.ClaimAttachmentViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ClaimsHeaderBinding extends ViewDataBinding {
    public static final int NONE;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBar;
    public ClaimAttachmentViewModel claim;
    public final ExtendedFloatingActionButton fab;
    public final TextView titleView;
    public final MaterialToolbar toolbar;
    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final androidx.core.widget.NestedScrollView checklistView;

    static {
        NONE = 0;
    }

    public ClaimsHeaderBinding(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, TextView textView, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout, ProgressBar progressBar, TextView textView2, MaterialToolbar materialToolbar, ExtendedFloatingActionButton floatingActionButton,
            androidx.core.widget.NestedScrollView checklistView) {
        // Reserves 5 local observable slots for fields the subclass watches.
        super(dataBindingComponent, view, 5);
        // Constructor arguments are assigned by position: the first TextView becomes titleView and
        // the second becomes subtitleView.
        this.appBar = appBarLayout;
        this.titleView = textView;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.coordinator = coordinatorLayout;
        this.progressBar = progressBar;
        this.subtitleView = textView2;
        this.toolbar = materialToolbar;
        this.fab = floatingActionButton;
        this.checklistView = checklistView;
    }


    public abstract void setClaim(ClaimAttachmentViewModel claim);

    public static ClaimsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the checklist layout and returns the binding registered for it; when
        // attachToRoot is false, the caller attaches the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_claim_checklist, root, attachToRoot);
    }
}
