package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.carousel.CarouselItemOptions;
import app.carousel.CarouselState;
import app.recycler.CarouselListener;

import au.com.valdevan.domain.model.feed.CarouselComponent;

/**
 * Base for a carousel section: holds the bindable variables and the RecyclerView. Writing a field
 * directly skips the setter, so no dirty bit is set and no rebind is scheduled.
 */
public abstract class CarouselBindingBase extends ViewDataBinding {
    // variables
    @Bindable
    public CarouselState dataSource;
    @Bindable
    public Boolean visible;
    @Bindable
    public CarouselComponent component;
    @Bindable
    public CarouselItemOptions itemOptions;
    @Bindable
    public CarouselListener listener;
    public final RecyclerView recyclerView;

    public CarouselBindingBase(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView
        ) {
        // Zero observer slots: this layout watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    // setters
    public abstract void setDataSource(@Nullable CarouselState dataSource);
    public abstract void setComponent(@Nullable CarouselComponent component);
    public abstract void setItemOptions(@Nullable CarouselItemOptions itemOptions);
    public abstract void setListener(@Nullable CarouselListener listener);
    public abstract void setVisible(@Nullable Boolean visible);
}
