/*
 * Base data binding for a layout made of a coordinator layout, a content container and an overlay
 * container. It keeps the three views handed to its constructor as public final fields and
 * registers no observable fields of its own, so subclasses decide how binding passes run.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCoordinatorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.FrameLayout container;
    /** The overlay that holds a shown feedback form; gone until a form loads. */
    @NonNull
    public final android.widget.FrameLayout globalContainer;

    public AbstractCoordinatorBinding(DataBindingComponent bindingComponent, android.view.View root,
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
        android.widget.FrameLayout container, android.widget.FrameLayout globalContainer) {
        // The third argument is the count of observable local fields; zero means this base sets up
        // no LiveData or observable listeners.
        super(bindingComponent, root, 0);
        this.coordinator = coordinator;
        this.container = container;
        this.globalContainer = globalContainer;
    }

    public static AbstractCoordinatorBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.activity_account, null, false);
    }

}
