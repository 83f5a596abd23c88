/*
 * Abstract binding for a pull-to-refresh list screen. It holds the error and header include
 * bindings, the list and the refresh layout, plus a view-model field that subclasses set through
 * setViewModel and that callers read back through getViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.benefits.viewholder.CoverViewModel;

public abstract class SwipeRefreshBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    /**
     * This class never assigns it, so getViewModel returns null until something else does.
     */
    public CoverViewModel mViewModel;
    public final ErrorLayoutMd3Binding errorLayout;
    public final LabelPairButtonBinding headerBinding;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public SwipeRefreshBinding(DataBindingComponent bindingComponent, View root, ErrorLayoutMd3Binding errorLayout, LabelPairButtonBinding headerBinding,
                               RecyclerView recyclerView, SwipeRefreshLayout refreshLayout)
    {
        // Reserves five local-field slots for objects the binding may observe.
        super(bindingComponent, root, 5);
        this.errorLayout = errorLayout;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(CoverViewModel viewModel);
    public CoverViewModel getViewModel() { return mViewModel; }
}
