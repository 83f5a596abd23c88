/*
 * Abstract data-binding holder for a title inside a coordinator layout with a toolbar. It stores
 * the three views, gives the base class no observable slots, and leaves the title and subtitle
 * setters to a subclass. Its constructor takes the root first and the binding component fourth,
 * which is not the order the base constructor uses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class TitleToolbarBinding extends ViewDataBinding {
    public final TextView titleView;
    public final CoordinatorLayout coordinator;
    public final MaterialToolbar toolbar;
    /**
     * Plain fields with no logic here; the abstract setters below are implemented by a subclass.
     */
    public String mTitle;
    public String mSubtitle;

    public TitleToolbarBinding(View root, TextView titleView, CoordinatorLayout coordinator,
                                  DataBindingComponent bindingComponent, MaterialToolbar toolbar) {
        // The parameters are reordered here: bindingComponent goes first and the 0 sets no local
        // observable slots.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

}
