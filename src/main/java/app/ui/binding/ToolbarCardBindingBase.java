/*
 * Holds the card, RecyclerView and toolbar of a toolbar-card layout as public final fields
 * supplied by a subclass, with no bindable variables and no observable local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarCardBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public ToolbarCardBindingBase(DataBindingComponent _bindingComponent, View _root
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        // Zero local field slots, so nothing here can be observed for changes.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
