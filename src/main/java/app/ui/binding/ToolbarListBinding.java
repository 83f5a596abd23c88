/*
 * Abstract data-binding holder for a screen with an app bar, a toolbar and a RecyclerView. It
 * stores the three views, reserves two local observable slots with the base class, and declares
 * abstract setters for a SectionContentViewModel and a BindingRecyclerViewAdapter. The pageModel
 * and feedModel fields are public, and the subclass implements the setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sectioncontent.SectionContentViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public static final int layoutId;

    public final AppBarLayout appBar;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public SectionContentViewModel pageModel;

    /**
     * Holds the RecyclerView adapter type from the binding-collection-adapter library, not a list
     * of items.
     */
    public BindingRecyclerViewAdapter feedModel;

    static {
        layoutId = 0;
    }

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root,
                                 AppBarLayout appBar, RecyclerView recyclerView,
                                 MaterialToolbar toolbar) {
        // The 2 is the number of local observable slots reserved for the subclass.
        super(bindingComponent, root, 2);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Stores the value in pageModel, as the subclass implements it.
     */
    public abstract void setToolbarState(SectionContentViewModel toolbarState);

    /**
     * The subclass implements this; nothing in this class assigns feedModel.
     */
    public abstract void setFeed(BindingRecyclerViewAdapter feed);
}
