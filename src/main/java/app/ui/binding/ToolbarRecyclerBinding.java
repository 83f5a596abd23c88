/*
 * Binds a list of items and an ItemBinding to the recycler view of a collapsing-toolbar screen.
 * setItems and setHeaderModel each store their value, set a dirty bit and request a rebind.
 * executeBindings then passes both values to RecyclerBindingAdapters.bind in one call when either
 * bit or the full-invalidate bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.text.RecyclerBindingAdapters;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class ToolbarRecyclerBinding extends ToolbarListBinding2 {

    @Nullable
    public static final SparseIntArray VIEW_ID_INDEX;
    /**
     * Bits: 0x1 items, 0x2 header model, 0x4 full invalidate.
     */
    public long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        // The three toolbar ids take indices 2 to 4. Index 0 is the root coordinator, and the
        // recycler at index 1 is found by its layout tag.
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.app_bar, 0x2);
        VIEW_ID_INDEX.put(R.id.collapsing_toolbar, 0x3);
        VIEW_ID_INDEX.put(R.id.toolbar, 0x4);
    }

    public ToolbarRecyclerBinding(@NonNull final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, ToolbarRecyclerBinding.VIEW_ID_INDEX));
    }

    private ToolbarRecyclerBinding(@NonNull final View view, @Nullable final Object[] array) {
        super(null, view, (CoordinatorLayout)array[0x0], (MaterialToolbar)array[0x4]);
        final AppBarLayout appBarLayout = (AppBarLayout)array[0x2];
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)array[0x3];
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        (this.recyclerView = (RecyclerView)array[0x1]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final List mItems = this.mItems;
        final ItemBinding mHeaderModel = this.mHeaderModel;

        // Mask 0x7 covers every bit, so any change rebinds the adapter and the list together; for
        // example, setItems alone (0x1) still passes the current header model.
        if ((mDirtyFlags & 0x7L) != 0L) {
            RecyclerBindingAdapters.bind(this.recyclerView, mHeaderModel, mItems, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, since mask 0x7 in executeBindings includes it.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void setHeaderModel(@Nullable final ItemBinding mHeaderModel) {
        this.mHeaderModel = mHeaderModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public final void setItems(@Nullable final List mItems) {
        this.mItems = mItems;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // 2 and 35 are the ids that setItems and setHeaderModel notify; any other id returns
        // false.
        if (2 == n) {
            this.setItems((List)o);
        }
        else {
            if (35 != n) {
                return false;
            }
            this.setHeaderModel((ItemBinding)o);
        }
        return true;
    }
}
