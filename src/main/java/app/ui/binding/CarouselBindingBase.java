/*
 * Declares the bindable state of a carousel layout: an adapter, a visibility flag, a
 * CarouselComponent, item-binding options and an item decoration, along with the RecyclerView that
 * displays them. Subclasses implement the five setters. CarouselBindingImpl does so by storing
 * each value, marking one dirty bit per variable and scheduling a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import au.com.valdevan.domain.model.feed.CarouselComponent;

public abstract class CarouselBindingBase extends ViewDataBinding {
    // variables
    @Bindable
    public BindingRecyclerViewAdapter dataSource;
    /**
     * Boxed, so null can be set; CarouselBindingImpl passes it unchanged to the spacer binding's
     * setVisible.
     */
    @Bindable
    public Boolean visible;
    @Bindable
    public CarouselComponent component;
    @Bindable
    public OnItemBind itemOptions;
    @Bindable
    public RecyclerView.ItemDecoration listener;
    /**
     * Set once by the constructor; getCarouselList returns this same reference.
     */
    public final RecyclerView recyclerView;

    public CarouselBindingBase(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView
        ) {
        // No observable local field slots are reserved, because the variables are plain fields
        // pushed through setters rather than observed.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    // setters
    public abstract void setDataSource(@Nullable BindingRecyclerViewAdapter dataSource);
    public abstract void setComponent(@Nullable CarouselComponent component);
    public abstract void setItemOptions(@Nullable OnItemBind itemOptions);
    public abstract void setListener(@Nullable RecyclerView.ItemDecoration listener);
    public abstract void setVisible(@Nullable Boolean visible);

    public final RecyclerView getCarouselList() { return recyclerView; }
}
