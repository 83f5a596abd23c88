/*
 * Holds the views of a scrolling screen under a collapsing toolbar, an included section-header
 * binding and one screen-state variable. The setter and all binding work are left to a subclass.
 * The constructor stores each view argument in the field of the same name and passes the component
 * and root up to the base binding.
 */
package app.ui.binding;

import app.card.PriteRixLandingViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CollapsingScreenBinding2 extends ViewDataBinding {
    public static final int NONE;

    public PriteRixLandingViewModel screenState;

    public final AppBarLayout appBarLayout;

    public final MaterialButton actionButton;

    public final LinearLayout contentLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * A nested binding rather than a view, so its dirty flags and pending bindings are kept apart
     * from this binding's own.
     */
    public final PriteRixBinding sectionHeader;

    public final TextView titleText;

    public final CoordinatorLayout coordinator;

    public final TextView subtitleText;

    public final NestedScrollView scrollView;

    public final MaterialToolbar toolbar;

    public final MaterialCardView cardView;

    public final TextView footerText;

    static {
        NONE = 0;
    }

    public CollapsingScreenBinding2(DataBindingComponent _bindingComponent,
            View _root, AppBarLayout appBarLayout,
            MaterialButton actionButton, LinearLayout contentLayout,
            CollapsingToolbarLayout collapsingToolbar,
            PriteRixBinding sectionHeader, TextView titleText,
            CoordinatorLayout coordinator, TextView subtitleText,
            NestedScrollView scrollView, MaterialToolbar toolbar,
            MaterialCardView cardView, TextView footerText) {
        // Seven observable slots are reserved, each matching a localFieldId that a subclass can
        // receive in onFieldChange.
        super(_bindingComponent, _root, 7);
        this.appBarLayout = appBarLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.sectionHeader = sectionHeader;
        this.titleText = titleText;
        this.coordinator = coordinator;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.cardView = cardView;
        this.footerText = footerText;
    }

    public abstract void setScreenState(PriteRixLandingViewModel screenState);
}
