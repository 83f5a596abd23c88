/*
 * Binds a screen with a toolbar and a recycler list to two variables, screenData and viewState.
 * Setting either one marks a dirty bit (0x1 for screenData, 0x2 for viewState) and requests a
 * rebind; invalidateAll marks 0x4. executeBindings rebinds the list when any of those bits is set.
 * It sets the toolbar title only when viewState or a full invalidation is dirty, and it takes the
 * title, items and item binding from the view state.
 */
package app.ui.binding;

import app.adapter.text.AlertStateMapper;
import app.adapter.text.RecyclerBindingAdapters;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.coverlist.StateHolderViewModel;
import app.coverlist.SupportDocumentBinder;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

public final class ListScreenBindingImpl extends ScreenToolbarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero after construction, and the constructor does not call invalidateAll, so no pass runs
     * until a variable is set or invalidateAll is called.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SupportDocumentBinder screenData = this.mScreenData;
        StateHolderViewModel viewState = this.mViewState;
        String title = null;
        OnItemBindClass emptyState = null;
        Object items = null;

        // Any of the three bits triggers the list rebind. Example: setScreenData alone gives flags
        // 0x1, so the list is rebound with the new screen data while the title is left as it was.
        boolean hasData = (flags & 0x7L) != 0L;

        if (hasData) {
            // The title comes from the view state's key; a null view state gives a null title.
            title = (flags & 0x6L) != 0L && viewState != null ? viewState.getKey() : null;
            if (viewState != null) {
                items = viewState.getValue();
                // The lazy holder's value is cast to OnItemBindClass. A null view state leaves
                // both items and emptyState null.
                emptyState = (OnItemBindClass) viewState.getLazyHolder().getValue();
            }
        }

        if (hasData) {
            // The item binding goes through AlertStateMapper.map before it reaches the adapter,
            // and items is passed as a raw List.
            RecyclerBindingAdapters.bindItems(
                    this.recyclerView,
                    AlertStateMapper.map(emptyState),
                    (List) items,
                    screenData,
                    null
            );
        }

        if ((flags & 0x6L) != 0L) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks 0x7 and 0x6, so a full pass rebinds the list and also
            // sets the title.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;

        // Only ids 3 and 61 are handled; any other id returns false.
        if (3 == variableId) {
            this.setScreenData((SupportDocumentBinder) value);
        } else if (61 == variableId) {
            this.setViewState((StateHolderViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setScreenData(SupportDocumentBinder value) {
        this.mScreenData = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final void setViewState(StateHolderViewModel value) {
        this.mViewState = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    public ListScreenBindingImpl(View root, CoordinatorLayout coordinatorLayout,
                                 DataBindingComponent bindingComponent, RecyclerView recyclerView,
                                 MaterialToolbar toolbar) {
        // Argument order follows the base constructor: root, coordinator, component, list,
        // toolbar.
        super(root, coordinatorLayout, bindingComponent, recyclerView, toolbar);
    }
}
