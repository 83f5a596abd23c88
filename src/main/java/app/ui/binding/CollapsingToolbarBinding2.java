/*
 * Binds an AccountViewModel and an OnItemBind to a collapsing-toolbar screen: the toolbar title, a
 * progress indicator, an included error layout and a RecyclerView list. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and recomputes only the views whose masks the bits hit.
 * Each pass re-registers the LiveData sources through updateLiveDataRegistration, so their later
 * changes come back through onFieldChange as local field ids 1 to 4. The included binding is
 * flushed at the end of every pass.
 */
package app.ui.binding;


import app.account.menu.AccountViewModel;
import app.adapter.text.AlertStateMapper;
import app.adapter.text.RecyclerBindingAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import app.ui.ErrorLayoutCopy;
import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.List;

public final class CollapsingToolbarBinding2 extends ScreenWithToolbarBinding2 {
    /**
     * Seven view slots: the included error layout takes slot 4, and the static block gives app_bar
     * and collapsing_toolbar slots 5 and 6 through sViewsWithIds.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Change bits are 1 for the included binding, 2 for the event-state LiveData, 4 for pending
     * status, 8 for pending actions, 16 for the active-state LiveData, 32 for the toolbar style,
     * 64 for the screen state and 128 for full invalidation. Every read and write is inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        String[] strArr = {"error_layout_md3"};
        INCLUDES.setIncludes(0, strArr, new int[]{4}, new int[]{R.layout.error_layout_md3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
    }

    public CollapsingToolbarBinding2(DataBindingComponent component, View root, AppBarLayout errorMessage, CollapsingToolbarLayout anchoredButtons, ErrorLayoutMd3Binding toolbar, CoordinatorLayout layoutId, LinearProgressIndicator buttonAnchor, RecyclerView subtitle, MaterialToolbar linearLayout) {
        super(component, root, errorMessage, anchoredButtons, toolbar, layoutId, buttonAnchor, subtitle, linearLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step, so a change flagged while the views are
        // being updated keeps its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OnItemBind headerState = this.mToolbarStyle;
        AccountViewModel viewModel = this.mScreenState;
        String stateTitle = null;
        // 254 is every bit except 1. A change reported only by the included binding reads no
        // LiveData here; executeBindingsOn at the end handles it.
        long dirtyFlags2 = dirtyFlags & 254;
        ErrorLayoutCopy copy = null;
        boolean stateFeedItemsVisible = false;
        boolean statePendingActions = false;
        boolean statePendingStatus = false;
        List stateFeedItems = null;
        if (dirtyFlags2 != 0) {
            // Each mask pairs one source bit with 64 and 128, so a new view model or invalidateAll
            // recomputes everything. Example: only pending status changes, the flags are 4, and
            // only the 196 branches run, updating the progress indicator alone.
            if ((dirtyFlags & 192) != 0 && viewModel != null) {
                copy = viewModel.getNavigationStore();
            }
            if ((dirtyFlags & 194) != 0) {
                LiveData stateEventView = viewModel != null ? viewModel.getEventStateView() : null;
                // Registering in slot 1 moves the observer to the current view model's LiveData;
                // passing null when there is no view model drops the previous observer.
                updateLiveDataRegistration(1, stateEventView);
                if (stateEventView != null) {
                    stateTitle = (String) stateEventView.getValue();
                }
            }
            if ((dirtyFlags & 196) != 0) {
                LiveData statePendingStatus2 = viewModel != null ? viewModel.getPendingStatus() : null;
                updateLiveDataRegistration(2, statePendingStatus2);
                // safeUnbox turns a null LiveData or a null value into false, so the progress
                // indicator is hidden in that case.
                statePendingStatus = ViewDataBinding.safeUnbox(statePendingStatus2 != null ? (Boolean) statePendingStatus2.getValue() : null);
            }
            if ((dirtyFlags & 200) != 0) {
                LiveData statePendingActions2 = viewModel != null ? viewModel.getPendingActions() : null;
                updateLiveDataRegistration(3, statePendingActions2);
                statePendingActions = ViewDataBinding.safeUnbox(statePendingActions2 != null ? (Boolean) statePendingActions2.getValue() : null);
                // The inverse of pending actions, used below to switch nested scrolling on the
                // list.
                stateFeedItemsVisible = !statePendingActions;
            }
            // 240 covers bits 16, 32, 64 and 128, so the list is rebuilt when its LiveData, the
            // item binding or the view model changes. Testing dirtyFlags2 gives the same result as
            // dirtyFlags because 240 has no bit 1.
            if ((dirtyFlags2 & 240) != 0) {
                LiveData stateFeedItems2 = viewModel != null ? viewModel.getActiveStateView() : null;
                updateLiveDataRegistration(4, stateFeedItems2);
                if (stateFeedItems2 != null) {
                    stateFeedItems = (List) stateFeedItems2.getValue();
                }
            }
        }
        if ((192 & dirtyFlags) != 0) {
            // copy is still null when the view model is null, so the included layout then receives
            // a null item.
            this.mToolbarBinding.setItem(copy);
        }
        if ((200 & dirtyFlags) != 0) {
            // The included layout is shown while pending actions is true, and nested scrolling on
            // the list is switched off for that same time.
            ViewBindingsKt.setVisible(this.mToolbarBinding.getRoot(), statePendingActions);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mRecyclerView.setNestedScrollingEnabled(stateFeedItemsVisible);
            }
        }
        if ((196 & dirtyFlags) != 0) {
            ViewBindingsKt.setVisible(this.mProgressIndicator, statePendingStatus);
        }
        if ((240 & dirtyFlags) != 0) {
            // The OnItemBind passes through AlertStateMapper.map before it reaches the adapter.
            // stateFeedItems is null when the view model, its LiveData or the value is null.
            RecyclerBindingAdapters.setItems(this.mRecyclerView, AlertStateMapper.map(headerState), stateFeedItems, null, null);
        }
        if ((194 & dirtyFlags) != 0) {
            this.mToolbar.setTitle(stateTitle);
        }
        // This runs on every pass, whatever bits were set, so pending work in the included layout
        // is flushed after this binding's own views.
        executeBindingsOn(this.mToolbarBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // The binding counts as pending if any of its own bits is set or if the included layout
        // has pending work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 128 falls under every mask in executeBindings, so
            // keeping the other bits would add nothing.
            this.mDirtyFlags = 128L;
        }
        this.mToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 is the included binding and 1 to 4 are
        // the LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ErrorLayoutMd3Binding) object, fieldId);
            case 1:
                return onChangeScreenStateEventStateView((MutableLiveData) object, fieldId);
            case 2:
                return onChangeScreenStatePendingStatus((MutableLiveData) object, fieldId);
            case 3:
                return onChangeScreenStatePendingActions((MutableLiveData) object, fieldId);
            case 4:
                return onChangeScreenStateActiveStateView((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarBinding(ErrorLayoutMd3Binding ToolbarBinding, int fieldId) {
        // Only field id 0, a whole-object change, marks the include dirty; any other id is
        // reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeScreenStateEventStateView(MutableLiveData ScreenStateEventStateView, int fieldId) {
        // Each LiveData slot follows the same pattern: a fieldId 0 notification sets that slot's
        // bit (here 2), and the next executeBindings rereads the value and updates the title.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeScreenStatePendingStatus(MutableLiveData ScreenStatePendingStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeScreenStatePendingActions(MutableLiveData ScreenStatePendingActions, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeScreenStateActiveStateView(MutableLiveData ScreenStateActiveStateView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 35 goes to setToolbarStyle and 61 goes to setScreenState. An object of the
        // wrong type fails the cast, and any other id returns false.
        if (35 == variableId) {
            setToolbarStyle((OnItemBind) variable);
            return true;
        } else if (61 != variableId) {
            return false;
        } else {
            setScreenState((AccountViewModel) variable);
            return true;
        }
    }

    @Override // app.ui.binding.ScreenWithToolbarBinding2
    public final void setToolbarStyle(OnItemBind toolbarStyle) {
        // The field is written before the bit is set. notifyPropertyChanged then informs listeners
        // for id 35, and requestRebind schedules executeBindings.
        this.mToolbarStyle = toolbarStyle;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override // app.ui.binding.ScreenWithToolbarBinding2
    public final void setScreenState(AccountViewModel screenState) {
        this.mScreenState = screenState;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
}
