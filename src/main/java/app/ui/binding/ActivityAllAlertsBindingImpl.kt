/*
 * Binds an alerts list screen by feeding a list view model's items and item-layout mapping into a
 * RecyclerView through RecyclerBindingAdapters. A RecyclerView adapter and the view model are set
 * as variables, and each setter marks a dirty bit and requests a rebind. The model's items
 * LiveData is observed under local field 0, so a new value comes back through onFieldChange. Dirty
 * bits are 0x1 for items changed, 0x2 for the adapter, 0x4 for the model and 0x8 for full
 * invalidation, and every access to them is synchronized on this binding.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapter.text.AlertStateMapper
import app.adapter.text.RecyclerBindingAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import app.feed.ui.AlertsListViewModel
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar

class ActivityAllAlertsBindingImpl(
        root: View,
        coordinator: CoordinatorLayout?,
        bindingComponent: DataBindingComponent?,
        listView: RecyclerView?,
        appBarLayout: AppBarLayout?,
        collapsingToolbar: CollapsingToolbarLayout?,
        toolbar: MaterialToolbar?
) : ActivityAllAlertsBinding(
    root,
    coordinator,
    bindingComponent,
    listView,
    appBarLayout,
    collapsingToolbar,
    toolbar
) {
    private var mDirtyFlags: Long = 0
    /**
     * Returns false for any id other than 3 or 61, so the caller can tell that this layout has no
     * such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (3 == variableId) {
            setContentState(variable as BindingRecyclerViewAdapter<*>?)
        } else if (61 == variableId) {
            setToolbarState(variable as AlertsListViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setContentState(contentState: BindingRecyclerViewAdapter<*>?) {
        this.contentState = contentState
        synchronized(this) {
            // The rebind is only requested, so several setter calls in a row can end in a single
            // executeBindings pass.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun setToolbarState(toolbarState: AlertsListViewModel?) {
        this.toolbarState = toolbarState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copying and clearing happen in one locked step, so a change that arrives while binding
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val contentState = contentState
        val toolbarState = toolbarState
        var viewModelDefault: OnItemBindClass<Any>? = null
        var viewModelItemsGetValue: List<Any>? = null
        var viewModelItems: LiveData<*>? = null
        // Mask 0xf covers all four bits, so any change, even only the adapter (0x2), re-reads the
        // model and rebinds the whole list.
        if ((dirtyFlags and 0xfL) != 0L) {
            if (toolbarState != null) {
                viewModelDefault = toolbarState.defaultState as OnItemBindClass<Any>?
                viewModelItems = toolbarState.items
            }
            // Re-registers the observer on the current items LiveData, or drops it when the model
            // is null, so a replaced model stops feeding this binding.
            updateLiveDataRegistration(0, viewModelItems)
            if (viewModelItems != null) {
                viewModelItemsGetValue = viewModelItems.value as List<Any>?
            }
        }
        if ((dirtyFlags and 0xfL) != 0L) {
            RecyclerBindingAdapters.bindAdapter(
                listView, AlertStateMapper.map(viewModelDefault), viewModelItemsGetValue,
                contentState, null
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them; 0x8 lies inside the 0xf mask, so the
            // next pass rebinds everything.
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, nextObservable: Any?, nextIndex: Int): Boolean {
        var nextObservableChanged = false
        if (localFieldId == 0) {
            nextObservableChanged = onChangeViewModelItems(nextObservable as LiveData<*>?, nextIndex)
        }
        return nextObservableChanged
    }

    private fun onChangeViewModelItems(viewModelItems: LiveData<*>?, fieldId: Int): Boolean {
        var viewModelItemsChanged = false
        // Only field id 0 sets bit 0x1; any other id is reported as unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            viewModelItemsChanged = true
        }
        return viewModelItemsChanged
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps view ids to slots in the array that view-tree mapping fills.
            sViewsWithIds.put(R.id.collapsingToolbar, 2)
            sViewsWithIds.put(R.id.appBar, 3)
            sViewsWithIds.put(R.id.listView, 4)
        }
    }
}
