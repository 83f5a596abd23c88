/*
 * Abstract binding for a toolbar screen that shows a list. It holds the coordinator layout and
 * toolbar views and declares abstract setters for an ItemBinding header model and a raw List of
 * items.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

public abstract class ToolbarListBinding2 extends ViewDataBinding
{
    public static final int sViewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialToolbar toolbar;
    /**
     * These fields are public, mutable and null until assigned. mItems is a raw List, so element
     * types are not checked.
     */
    public ItemBinding mHeaderModel;
    public List mItems;

    static {
        sViewsWithIds = 0;
    }

    public ToolbarListBinding2(DataBindingComponent bindingComponent, View root, CoordinatorLayout coordinatorLayout, MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    public abstract void setHeaderModel(ItemBinding headerModel);

    public abstract void setItems(List items);
}
