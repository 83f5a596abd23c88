/*
 * Abstract binding for the claim summary layout. It holds the toolbar, app bar, list, progress bar
 * and button views, plus the view-model field that a subclass's setViewModel fills, and offers an
 * inflate helper.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import au.com.valdevan.R;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.ui4.ClaimReviewViewModel;

public abstract class ToolbarListBaseBinding extends androidx.databinding.ViewDataBinding {
    public ToolbarListBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, ProgressBar progressBar, RecyclerView recyclerView, ExtendedFloatingActionButton fab, MaterialToolbar toolbar) {
        // Three observed-field slots, matching local ids 0 to 2, which ScanListBinding uses for
        // submit state, summary text and can-submit.
        super(_bindingComponent, _root, 3);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.fab = fab;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(ClaimReviewViewModel viewModel);

    public static final int DEFAULT_STATE = 0;
    /**
     * Written by the subclass setter and read at bind time and click time; null until set.
     */
    public ClaimReviewViewModel viewModel;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ExtendedFloatingActionButton fab;
    public final MaterialToolbar toolbar;


    public static ToolbarListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding registered for fragment_claim_summary, cast
        // to this type; a binding of another class for that layout would throw ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_claim_summary, root, attachToRoot);
    }
}
