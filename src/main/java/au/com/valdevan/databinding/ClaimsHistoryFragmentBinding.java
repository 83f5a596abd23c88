/*
 * Binds the claims history screen: a toolbar, a RecyclerView fed from the view model's items
 * LiveData, and an included error layout whose visibility follows the load state LiveData. The
 * view model, row bindings and adapter arrive only through their setters, each marking a dirty
 * bit. The two LiveData values are observed in local slots 0 and 1 and mark bits through
 * onFieldChange. executeBindings reruns only the blocks whose mask meets the pending bits, then
 * flushes the include.
 */
package au.com.valdevan.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.text.AlertStateMapper;
import app.adapter.text.RecyclerBindingAdapters;
import app.benefits.header.LoadState;
import app.ui.binding.ErrorLayoutMd3BindingImpl;
import app.ui2.ViewBindingsKt;
import au.com.valdevan.R;
import au.com.valdevan.common.ListItem;
import au.com.valdevan.features.claims.history.ClaimsHistoryViewModel;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Binding of layout claims_history_fragment (written by hand in the generated form): the list
 * follows the view model's items through the fragment's row bindings and adapter, and the error
 * box (error_layout_md3) shows while the load state is ERROR. Local fields 0 and 1 are items and
 * loadState; dirty bits 0x1-0x2 follow them, 0x4 the view model, 0x8 the row bindings, 0x10 the
 * adapter and 0x20 a full rebind.
 */
public final class ClaimsHistoryFragmentBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final ErrorLayoutMd3BindingImpl errorLayout;
    public ClaimsHistoryViewModel mViewModel;
    public OnItemBind<ListItem> mItems;
    public BindingRecyclerViewAdapter<ListItem> mAdapter;

    static {
        // The include hangs under the view in slot 0 and fills slot 3 of the four-slot bindings
        // array, which the constructor casts to the error layout binding.
        sIncludes.setIncludes(0, new String[]{"error_layout_md3"}, new int[]{3}, new int[]{R.layout.error_layout_md3});
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public ClaimsHistoryFragmentBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ClaimsHistoryFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Two is the count of observable local slots, matching the items and loadState LiveData
        // registered in executeBindings.
        super(component, root, 2);
        this.toolbar = (MaterialToolbar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.errorLayout = (ErrorLayoutMd3BindingImpl) bindings[3];
        // Marking the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.errorLayout);
        // The error box shows the app's error copy (its one set of retry strings)
        this.errorLayout.setItem(new app.ui.ErrorLayoutCopy());
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ClaimsHistoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.claims_history_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ClaimsHistoryViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ClaimsHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public OnItemBind<ListItem> getItems() {
        return mItems;
    }

    public void setItems(OnItemBind<ListItem> items) {
        this.mItems = items;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    public BindingRecyclerViewAdapter<ListItem> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BindingRecyclerViewAdapter<ListItem> adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData bound inside the include is observed with the same owner as this
        // layout's.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The include is invalidated too, so a full rebind here also refreshes its views.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings flushes it.
        return errorLayout.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the view model, items and adapter come only through their
        // own setters.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a value change (field id 0) in slot 0 or 1 is handled. For example, loadState
        // posting ERROR arrives as slot 1 and sets bit 1<<1 = 0x2.
        if ((localFieldId != 0 && localFieldId != 1) || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClaimsHistoryViewModel viewModel = mViewModel;
        // Mask 0x3D covers items, view model, row bindings, adapter and full rebind, but not 0x2,
        // so a load state change alone leaves the list untouched. A null view model registers null
        // in slot 0, which drops the old observer and binds a null list.
        if ((dirtyFlags & 0x3DL) != 0L) {
            LiveData<List<ListItem>> items = viewModel != null ? viewModel.getItems() : null;
            updateLiveDataRegistration(0, items);
            RecyclerBindingAdapters.bind(recyclerView, AlertStateMapper.INSTANCE.toAdapterConfig(mItems),
                    items != null ? items.getValue() : null, mAdapter, null);
        }
        // Mask 0x26 covers load state, view model and full rebind. For example, construction plus
        // setViewModel leaves 0x20|0x4 = 0x24, so both blocks run. The error box shows only when
        // the LiveData exists and holds ERROR.
        if ((dirtyFlags & 0x26L) != 0L) {
            LiveData<LoadState> loadState = viewModel != null ? viewModel.getLoadState() : null;
            updateLiveDataRegistration(1, loadState);
            ViewBindingsKt.visibleIf(errorLayout.getRoot(), loadState != null && loadState.getValue() == LoadState.ERROR);
        }
        // Runs last so the include's own pending bindings apply in the same pass.
        executeBindingsOn(errorLayout);
    }
}
