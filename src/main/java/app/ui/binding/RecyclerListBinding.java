/*
 * Abstract base for bindings that own one RecyclerView and take three values: a BaseItemDecoration
 * named viewModel, an enabled Boolean and a title. Subclasses implement the setters and keep the
 * values in the public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseItemDecoration;

/**
 * Binding base for a layout holding a single RecyclerView.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

    public abstract void setViewModel(@Nullable BaseItemDecoration viewModel);

    public RecyclerListBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        // Zero local fields, so this base observes nothing itself.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setTitle(@Nullable String title);
    public final RecyclerView recyclerView;
    public BaseItemDecoration viewModel;

    public String title;
    public Boolean enabled;

}
