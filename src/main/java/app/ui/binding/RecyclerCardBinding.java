/*
 * Abstract binding for a card with a title, a RecyclerView inside a constraint layout and a
 * separate bottom-sheet failure view, plus a ClaimUploadViewModel field that subclasses set
 * through setModel. The constructor stores the four views and tells ViewDataBinding to reserve two
 * observable-field slots, which a subclass can use to watch parts of the model.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.claims.upload.ClaimUploadViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class RecyclerCardBinding extends ViewDataBinding {
    public static final int NONE;
    public ClaimUploadViewModel model;

    public final ConstraintLayout container;

    public final MaterialTextView titleText;

    public final RecyclerView recyclerView;

    public final View bottomSheetFailView;

    static {
        NONE = 0;
    }

    public RecyclerCardBinding(DataBindingComponent component, View view, ConstraintLayout constraintLayout, MaterialTextView materialTextView, RecyclerView recyclerView,
            View bottomSheetFailView) {
        super(component, view, 2);
        this.container = constraintLayout;
        this.titleText = materialTextView;
        this.recyclerView = recyclerView;
        this.bottomSheetFailView = bottomSheetFailView;
    }

    public abstract void setModel(ClaimUploadViewModel viewModel);
}
