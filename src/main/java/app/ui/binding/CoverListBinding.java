/*
 * Declares the views and the single uiState variable of a cover list layout for a subclass, which
 * fills the views from mapBindings and implements setUiState. The error layout is held as a nested
 * binding. Six observable slots are reserved, which matches the slots 0 to 5 that
 * CoverAndExtrasBinding handles in onFieldChange.
 */
package app.ui.binding;

import app.coverlist.CoverViewModel;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

public abstract class CoverListBinding extends ViewDataBinding {
    public static final int NONE;

    /**
     * Assigned by the subclass's setUiState, which also marks it dirty, and read once at the start
     * of each binding pass.
     */
    public CoverViewModel uiState;

    public final ErrorLayoutMd3Binding coverSection;

    public final MaterialCardView firstCard;

    public final RecyclerView firstList;

    public final MaterialCardView secondCard;

    public final RecyclerView secondList;

    public final NestedScrollView scrollView;

    public final SwipeRefreshLayout refreshLayout;

    static {
        NONE = 0;
    }

    public CoverListBinding(DataBindingComponent _bindingComponent, View _root,
            ErrorLayoutMd3Binding coverSection, MaterialCardView firstCard,
            RecyclerView firstList, MaterialCardView secondCard,
            RecyclerView secondList, NestedScrollView scrollView,
            SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 6);
        this.coverSection = coverSection;
        this.firstCard = firstCard;
        this.firstList = firstList;
        this.secondCard = secondCard;
        this.secondList = secondList;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setUiState(CoverViewModel uiState);
}
