/*
 * Drives the claims landing from a ClaimsHomeViewModel and from list parts set by the caller. Each
 * of the four setters stores its value, ORs in one dirty bit and asks for a rebind.
 * executeBindings then copies and clears the bits under the lock and reruns only the blocks whose
 * mask they hit. The presenter's three LiveData fields feed the list rows, the error box's
 * visibility and the progress bar. The included error box and help row are invalidated, checked
 * and executed together with this binding.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.text.AlertStateMapper
import app.adapter.text.RecyclerBindingAdapters
import app.claims.home.ClaimsHomeViewModel
import app.ui2.visibleIf
import au.com.valdevan.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * The claims landing (fragment_claims_landing). Local fields 0-2 are the presenter's claimsHome
 * rows, retryEvent and loadingStatus; dirty bits 0x1-0x2 and 0x80 follow them, 0x4 the presenter, 0x8 the row bindings,
 * 0x10 the item decoration, 0x20 the adapter and 0x40 a full rebind.
 */
class RefreshableListBindingImpl(bindingComponent: DataBindingComponent?, root: View, v: Array<Any?>) : RefreshableListBinding(
    bindingComponent, root, v[4] as AppBarLayout?, v[9] as RecyclerView?, v[5] as CollapsingToolbarLayout?,
    v[2] as ErrorLayoutMd3Binding?, v[0] as CoordinatorLayout?, v[10] as ExtendedFloatingActionButton?,
    v[8] as LinearProgressIndicator?, v[7] as SwipeRefreshLayout?, v[6] as MaterialToolbar?, v[3] as HelpLayoutBinding?
) {
    /**
     * It is declared before the init block, so it is already 0 when invalidateAll there replaces
     * it with 0x40.
     */
    private var mDirtyFlags: Long = 0
    /**
     * The decoration now on the list, kept so that a later one can replace it.
     */
    private var boundDecoration: RecyclerView.ItemDecoration? = null

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS))

    init {
        // Once registered as contained, the two included bindings route their rebind requests
        // through this binding.
        setContainedBinding(includedSection)
        setContainedBinding(helpLayout)
        // The error box shows the app's error copy (its one set of retry strings)
        includedSection.setItem(app.ui.ErrorLayoutCopy())
        invalidateAll()
    }

    override fun setPresenter(presenter: ClaimsHomeViewModel?) {
        mPresenter = presenter
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        requestRebind()
    }

    override fun setOnRefresh(onRefresh: OnItemBind<*>?) {
        mOnRefresh = onRefresh
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        requestRebind()
    }

    override fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
        mItemDecoration = itemDecoration
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
        requestRebind()
    }

    override fun setOnLoadMore(onLoadMore: BindingRecyclerViewAdapter<*>?) {
        mOnLoadMore = onLoadMore
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passed on so that the included bindings observe their LiveData with the same owner.
        includedSection.lifecycleOwner = lifecycleOwner
        helpLayout.lifecycleOwner = lifecycleOwner
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val presenter = mPresenter
        // 0x6D is 0x40 + 0x20 + 0x8 + 0x4 + 0x1. A full rebind, a new adapter, new row bindings, a
        // new presenter or a change to the rows each rebuilds the list.
        if ((dirtyFlags and 0x6DL) != 0L) {
            // The rows (ClaimsLandingStateMapper kind 2) follow claimsHome through the row bindings and
            // the adapter the fragment sets
            val rows = presenter?.claimsHome
            // With a null presenter, the null passed here drops any earlier observation of the
            // rows.
            updateLiveDataRegistration(0, rows)
            RecyclerBindingAdapters.bind(recyclerView, AlertStateMapper.toAdapterConfig(mOnRefresh as OnItemBind<Any>?),
                rows?.value as? List<Any>, mOnLoadMore as BindingRecyclerViewAdapter<Any>?, null)
        }
        // 0x46 covers a full rebind, a new presenter and a change to retryEvent.
        if ((dirtyFlags and 0x46L) != 0L) {
            // The error box shows only when the claims home failed to load
            val retry = presenter?.retryEvent
            updateLiveDataRegistration(1, retry)
            includedSection.root.visibleIf(retry?.value == true)
        }
        // The identity check stops a pass that reruns on 0x40 from adding the same decoration
        // twice. The old decoration is removed before the new one is added.
        if ((dirtyFlags and 0x50L) != 0L && boundDecoration !== mItemDecoration) {
            boundDecoration?.let { recyclerView.removeItemDecoration(it) }
            mItemDecoration?.let { recyclerView.addItemDecoration(it) }
            boundDecoration = mItemDecoration
        }
        // 0xC4 is 0x80 + 0x40 + 0x4. loadingStatus uses 0x80 because 0x4 already belongs to the
        // presenter.
        if ((dirtyFlags and 0xC4L) != 0L) {
            // The progress bar shows while the claims home loads (ClaimsLandingCallback kind 3 stops the pull spinner then)
            val loading = presenter?.loadingStatus
            updateLiveDataRegistration(2, loading)
            progressBar.visibleIf(loading?.value == true)
        }
        executeBindingsOn(includedSection)
        executeBindingsOn(helpLayout)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        // The included bindings count too, so this returns true when only the error box or the
        // help row needs a pass.
        return includedSection.hasPendingBindings() || helpLayout.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x40L }
        includedSection.invalidateAll()
        helpLayout.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only local fields 0 to 2 with change id 0 are accepted. Anything else returns false and
        // marks nothing.
        if (localFieldId !in 0..2 || fieldId != 0) return false
        // Fields 0 and 1 map to 1 shl id, so field 1 gives 0x2. Field 2 would give 0x4, the
        // presenter's bit, so it uses 0x80 instead.
        synchronized(this) { mDirtyFlags = mDirtyFlags or (if (localFieldId == 2) 0x80L else 1L shl localFieldId) }
        return true
    }

    companion object {
        private val INCLUDES = ViewDataBinding.IncludedLayouts(11)

        private val VIEW_IDS = SparseIntArray()

        init {
            // The error box and the help row sit in the refreshable column (slot 1) as slots 2 and 3.
            INCLUDES.setIncludes(1, arrayOf("error_layout_md3", "claim_help_layout"), intArrayOf(2, 3),
                intArrayOf(R.layout.error_layout_md3, R.layout.claim_help_layout))
            val ids = intArrayOf(R.id.app_bar, R.id.collapsing_toolbar, R.id.toolbar, R.id.swipe_refresh, R.id.progress_bar,
                R.id.recycler_view, R.id.fab)
            // Each id's index plus 4 gives its slot, from app_bar at 4 to fab at 10, which matches
            // the casts in the primary constructor.
            ids.forEachIndexed { i, id -> VIEW_IDS.put(id, i + 4) }
        }
    }
}
