package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.claims.detail.ClaimViewModel
import app.ui2.visibleIf
import au.com.valdevan.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.progressindicator.LinearProgressIndicator
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import app.adapter.text.RecyclerBindingAdapters

/**
 * The claim details screen (fragment_claim_details). Local fields 0-5 are the view model's title,
 * summary, amount, status, loading and failure LiveData, 6 its claim rows; dirty bits 0x1-0x20 follow
 * fields 0-5, 0x40 the ui state, 0x80 the item options, 0x100 the secondary item options, 0x200 a full
 * rebind and 0x400 field 6. The secondary item options (the claim's alerts) have no list in this layout.
 */
class CollapsingListBindingImpl(bindingComponent: DataBindingComponent?, root: View, v: Array<Any?>) : CollapsingListBinding(
    bindingComponent, root, v[16] as RecyclerView?, v[4] as AppBarLayout?, v[5] as CollapsingToolbarLayout?,
    v[2] as ErrorLayoutMd3Binding?, v[10] as TextView?, v[0] as CoordinatorLayout?, v[11] as TextView?,
    v[8] as LinearProgressIndicator?, v[7] as NestedScrollView?, v[9] as ImageView?, v[15] as MaterialDivider?,
    v[12] as ImageView?, v[13] as TextView?, v[14] as TextView?, v[6] as MaterialToolbar?, v[3] as HelpLayoutBinding?
) {
    private var mDirtyFlags: Long = 0

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS))

    init {
        setContainedBinding(section)
        setContainedBinding(helpLayout)
        // The error box shows the app's error copy (its one set of retry strings)
        section.setItem(app.ui.ErrorLayoutCopy())
    }

    override fun setUiState(uiState: ClaimViewModel?) {
        this.uiState = uiState
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
        requestRebind()
    }

    override fun setItemOptions(itemOptions: OnItemBind<*>?) {
        this.itemOptions = itemOptions
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
        requestRebind()
    }

    override fun setSecondaryItemOptions(secondaryItemOptions: OnItemBind<*>?) {
        this.secondaryItemOptions = secondaryItemOptions
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        section.lifecycleOwner = lifecycleOwner
        helpLayout.lifecycleOwner = lifecycleOwner
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state = uiState
        // Each text follows its own LiveData, and all of them follow a new ui state or a full rebind.
        val sources = listOf(state?.claimTitle, state?.claimSummary, state?.claimAmount, state?.claimStatus,
            state?.isLoading, state?.claimFailed)
        val views = listOf(titleView, subtitleView, textStart, textEnd)
        for (i in sources.indices) {
            if ((dirtyFlags and ((1L shl i) or 0x240L)) == 0L) continue
            updateLiveDataRegistration(i, sources[i])
            val value = sources[i]?.value
            when (i) {
                in views.indices -> views[i].text = value as String?
                4 -> progressBar.visibleIf(value == true)
                5 -> section.root.visibleIf(value == true)
            }
        }
        // The claim's rows (local field 6, dirty bit 0x400) go to the list through the item map.
        if ((dirtyFlags and 0x6C0L) != 0L) {
            updateLiveDataRegistration(6, state?.claimItems)
            @Suppress("UNCHECKED_CAST")
            RecyclerBindingAdapters.bind(recyclerView, (itemOptions as OnItemBind<Any>?)?.let { ItemBinding.of(it) },
                state?.claimItems?.value as List<Any>?, null, null)
        }
        // Run on the included bindings directly: their executePendingBindings hands back to this binding
        executeBindingsOn(section)
        executeBindingsOn(helpLayout)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return section.hasPendingBindings() || helpLayout.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x200L }
        section.invalidateAll()
        helpLayout.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId !in 0..6 || fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or (if (localFieldId == 6) 0x400L else 1L shl localFieldId) }
        return true
    }

    companion object {
        private val INCLUDES = ViewDataBinding.IncludedLayouts(17)

        private val VIEW_IDS = SparseIntArray()

        init {
            // The error layout and the help row sit in the scrolling column (slot 1) as slots 2 and 3.
            INCLUDES.setIncludes(1, arrayOf("error_layout_md3", "claim_help_layout"), intArrayOf(2, 3),
                intArrayOf(R.layout.error_layout_md3, R.layout.claim_help_layout))
            val ids = intArrayOf(R.id.app_bar, R.id.collapsing_toolbar, R.id.toolbar, R.id.scroll_view, R.id.progress_bar,
                R.id.image_view, R.id.title_view, R.id.subtitle_view, R.id.icon_view, R.id.text_start, R.id.text_end,
                R.id.divider, R.id.recycler_view)
            ids.forEachIndexed { i, id -> VIEW_IDS.put(id, i + 4) }
        }
    }
}
