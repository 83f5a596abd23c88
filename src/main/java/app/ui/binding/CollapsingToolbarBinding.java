/*
 * Binding for a collapsing-toolbar screen whose views are passed straight to the parent
 * constructor and which has no bound expressions. executeBindings only clears the dirty word, and
 * field-change and variable calls leave it untouched, so the single value that invalidateAll sets
 * is the only thing that makes hasPendingBindings report work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class CollapsingToolbarBinding extends ScrollableToolbarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-to-slot table: views with these four ids go to slots 1 to 4 of a mapped bindings
        // array.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    /**
     * Starts at 0, so nothing is pending until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Reports success for any index without storing the value; no expression here reads
        // variables.
        return true;
    }

    public CollapsingToolbarBinding(View root, CoordinatorLayout coordinatorLayout, DataBindingComponent bindingComponent,
            RecyclerView recyclerView, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
            MaterialToolbar toolbar) {
        super(root, coordinatorLayout, bindingComponent, recyclerView, appBarLayout, collapsingToolbarLayout, toolbar);
    }

}
