/*
 * Declares the view handles and bindable variables of a collapsing-toolbar screen with a list, a
 * progress bar, an included error section and an included help section. Subclasses implement the
 * three setters, which receive the claim view model and two item-binding callbacks. The
 * constructor only stores the views it is handed. Thirteen local observable field slots are
 * reserved for subclasses to register observables of the bound state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import app.claims.detail.ClaimViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class CollapsingListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned 0 in the static block, so it is a constant value but not a compile-time constant,
     * and it cannot serve as a switch case label.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Stays null until assigned, since the constructor does not set it.
     */
    public ClaimViewModel uiState;
    /**
     * OnItemBind callbacks choose, for each list item, the layout and variable its row uses.
     * itemOptions and secondaryItemOptions are kept as two independent callbacks.
     */
    public OnItemBind itemOptions;
    public OnItemBind secondaryItemOptions;
    public final RecyclerView recyclerView;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Included error layout kept as a child binding with its own pending and lifecycle state,
     * unlike the plain views around it.
     */
    public final ErrorLayoutMd3Binding section;
    public final TextView titleView;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView subtitleView;
    public final LinearProgressIndicator progressBar;
    public final NestedScrollView scrollView;
    public final ImageView imageView;
    public final MaterialDivider divider;
    public final ImageView iconView;
    public final TextView textStart;
    public final TextView textEnd;
    public final MaterialToolbar toolbar;
    public final HelpLayoutBinding helpLayout;

    static {
        DEFAULT_INDEX = 0;
    }

    public CollapsingListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar, ErrorLayoutMd3Binding section, TextView titleView,
            CoordinatorLayout coordinatorLayout, TextView subtitleView, LinearProgressIndicator progressBar,
            NestedScrollView scrollView, ImageView imageView, MaterialDivider divider, ImageView iconView,
            TextView textStart, TextView textEnd, MaterialToolbar toolbar,
            HelpLayoutBinding helpLayout) {
        // 13 is the number of local observable field ids, 0 to 12, that subclasses may register.
        super(bindingComponent, root, 13);
        this.recyclerView = recyclerView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.section = section;
        this.titleView = titleView;
        this.coordinatorLayout = coordinatorLayout;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.divider = divider;
        this.iconView = iconView;
        this.textStart = textStart;
        this.textEnd = textEnd;
        this.toolbar = toolbar;
        this.helpLayout = helpLayout;
    }

    public abstract void setSecondaryItemOptions(OnItemBind secondaryItemOptions);

    public abstract void setItemOptions(OnItemBind itemOptions);

    /**
     * All three setters are abstract, so the field write, any dirty flag and the rebind request
     * depend entirely on the subclass.
     */
    public abstract void setUiState(ClaimViewModel uiState);
}
