/*
 * Abstract binding for a contact screen that holds a toolbar, a progress indicator, a scroll view
 * and an included error layout. It also carries two model variables, which are set through
 * abstract setters. The constructor reserves five observed local field slots and stores the views.
 * It also finds the toll-free text view under the root and wraps it in ContactContent.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.contactus.ContactUsViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
    public ContactUsViewModel appBarModel;
    public static final int NO_FLAGS = 0;
    public final ErrorLayoutMd3Binding errorView;
    public final CoordinatorLayout rootLayout;
    public ItemBinding screenModel;
    public final LinearProgressIndicator progressBar;
    public final NestedScrollView scrollView;
    public final MaterialToolbar toolbar;

    public ToolbarScreenBinding(final DataBindingComponent bindingComponent, final View view, final ErrorLayoutMd3Binding errorView, final CoordinatorLayout rootLayout, final LinearProgressIndicator progressBar, final NestedScrollView scrollView, final MaterialToolbar toolbar) {
        // Five local field slots let a subclass observe up to five values through onFieldChange.
        super(bindingComponent, view, 5);
        this.errorView = errorView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        // findViewById searches the root view's tree and returns null when no view has that id, so
        // textViewTollFree can be null.
        this.contactContent = new ContactContent(view.findViewById(au.com.valdevan.R.id.text_view_toll_free));
    }

    /** The contact screen's toll-free row. */
    public final ContactContent contactContent;

    /**
     * Plain holder for the toll-free text view found in the constructor.
     */
    public static final class ContactContent {
        public final android.widget.TextView textViewTollFree;

        public ContactContent(android.widget.TextView textViewTollFree) {
            this.textViewTollFree = textViewTollFree;
        }
    }

    public abstract void setAppBarModel(final ContactUsViewModel p0);

    public abstract void setScreenModel(final ItemBinding p0);
}
