/*
 * Binds the cover list screen's layout and the two layouts it includes. The static tables map view
 * ids and include slots to the indices of the view array whose entries the constructor receives.
 * Both included bindings are registered as contained, and lifecycle owner, invalidation, pending
 * checks and binding passes are each passed on to them. The view model is only stored and
 * returned, so setting it schedules no rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.coverlist.CoverListViewModel;
import app.ui.binding.ArrowButtonBinding;
import au.com.valdevan.R;

/**
 * The cover list screen (layout fragment_cover_and_extras): the swipe refresh root (slot 0), the
 * scroll view, the included section title and footer button, and the grid and extras lists.
 */
public class FragmentCoverAndExtrasBinding extends ViewDataBinding {

    /**
     * Seven slots: 0 the root, 1 the scroll view, 2 the parent of the includes, 3 and 4 the
     * included layouts, 5 and 6 the two lists.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both includes sit in the column tagged binding_2.
        sIncludes.setIncludes(2, new String[] { "cover_section_title", "item_feed_tile_button" }, new int[] { 3, 4 },
                new int[] { R.layout.cover_section_title, R.layout.item_feed_tile_button });
        // Views found by id, with their slots; the root and the include parent have no entry here.
        sViewsWithIds.put(R.id.nested_scroll_view, 1);
        sViewsWithIds.put(R.id.grid_recycler, 5);
        sViewsWithIds.put(R.id.extras_recycler, 6);
    }

    /**
     * This binding's own pending mark, 1 from invalidateAll until executeBindings clears it, kept
     * apart from the included bindings' marks.
     */
    public long dirtyFlags;

    public final SwipeRefreshLayout refreshLayout;
    public final NestedScrollView nestedScrollView;
    public final CoverSectionTitleBinding coverSection;
    public final ArrowButtonBinding section;
    public final RecyclerView gridRecycler;
    public final RecyclerView extrasRecycler;

    protected CoverListViewModel mViewModel;

    public FragmentCoverAndExtrasBinding(@Nullable DataBindingComponent component, @NonNull View root,
            SwipeRefreshLayout refreshLayout, NestedScrollView nestedScrollView, CoverSectionTitleBinding coverSection,
            ArrowButtonBinding section, RecyclerView gridRecycler, RecyclerView extrasRecycler) {
        super(component, root, 0);
        this.refreshLayout = refreshLayout;
        this.nestedScrollView = nestedScrollView;
        this.coverSection = coverSection;
        // Registering the include makes its rebind requests go through this binding.
        setContainedBinding(coverSection);
        this.section = section;
        setContainedBinding(section);
        this.gridRecycler = gridRecycler;
        this.extrasRecycler = extrasRecycler;
    }

    public void setViewModel(@Nullable CoverListViewModel viewModel) {
        // Nothing in the layout reads the model, so no dirty flag is set and no rebind is
        // requested.
        mViewModel = viewModel;
    }

    @Nullable
    public CoverListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The includes receive the owner only through this hand-off.
        coverSection.setLifecycleOwner(owner);
        section.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The own flag is cleared first, then each include runs whatever bindings it has pending.
        executeBindingsOn(coverSection);
        executeBindingsOn(section);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when this binding or either include still has work.
        return coverSection.hasPendingBindings() || section.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The includes are invalidated before the rebind request, so the next pass redoes them as
        // well.
        coverSection.invalidateAll();
        section.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every id is refused, the view model's included, so setViewModel is the only way to set
        // it.
        return false;
    }
}
