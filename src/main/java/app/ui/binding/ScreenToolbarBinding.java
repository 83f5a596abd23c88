/*
 * Abstract binding for a screen with a coordinator layout, a toolbar and a recycler list. It
 * stores screen data and a view state that subclasses set and bind. The static inflate builds the
 * binding for the fragment_cover_documents layout with the default binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.coverlist.StateHolderViewModel;
import app.coverlist.SupportDocumentBinder;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ScreenToolbarBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public static ScreenToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns whatever binding is generated for that layout, so that binding
        // must be a ScreenToolbarBinding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.fragment_cover_documents, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public final CoordinatorLayout coordinator;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public SupportDocumentBinder mScreenData;

    public StateHolderViewModel mViewState;

    public ScreenToolbarBinding(View view, CoordinatorLayout coordinatorLayout, DataBindingComponent bindingComponent, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        // The root view comes first and the binding component third, unlike the other bindings
        // here; the 0 means no observed fields.
        super(bindingComponent, view, 0);
        this.coordinator = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

    public abstract void setScreenData(SupportDocumentBinder binder);

    public abstract void setViewState(StateHolderViewModel viewState);

}
