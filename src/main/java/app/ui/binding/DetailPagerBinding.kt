/*
 * Binds a claim image preview screen to a ScanViewModel: a pager of image scans, a page-count
 * chip, a progress bar, a toolbar icon, a floating action button and an OCR warning line with its
 * divider. Each setter and each observed field sets one bit in mDirtyFlags. executeBindings takes
 * and clears those bits under the lock, then refreshes only the views whose mask matches.
 * onFieldChange turns changes in the eight observed LiveData and observable fields into bits 1 to
 * 128, while setTheme, setViewState and invalidateAll supply bits 256, 512 and 1024. Clicks on the
 * floating button come back through onClick, which posts the scan list as a navigation event.
 */
package app.ui.binding

import me.tatarka.bindingcollectionadapter2.ItemBinding as AdapterConfig
import app.claims.preview.ClaimImageBinder as ContentModel
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ObservableList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.claim.ScanViewModel
import app.claims.preview.ClaimImageBinder
import app.ui2.BindingAdapters
import callback.ClickHandler
import callback.ClickListenerImpl as ClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Takes the already mapped view array. Index 0 is the root CoordinatorLayout and index 3 the
 * divider; the other seven indexes are cast and handed to the superclass.
 */
class DetailPagerBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : MainScreenBinding(
    null,
    view,
    bindings[8] as AppBarLayout,
    bindings[7] as ExtendedFloatingActionButton,
    bindings[2] as TextView,
    bindings[6] as Chip,
    bindings[4] as ViewPager2,
    bindings[5] as ProgressBar,
    bindings[1] as MaterialToolbar
), ClickHandler {

    /**
     * Pending-work bits: 256 is the theme, 512 the view state and 1024 a full rebind. It starts at
     * -1, with every bit set, but init replaces that value through invalidateAll.
     */
    var mDirtyFlags: Long = -1
    /**
     * Shown and hidden together with the status text, both driven by ocrWarningVisible.
     */
    val divider: View
    /**
     * Built in init with this binding as its handler and the number 1. It is attached to the
     * floating button only on a full rebind.
     */
    val pageClickCallback: ClickListener

    /**
     * Maps 9 views from the layout; idIndexMap supplies the index of the app bar only.
     */
    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(null, view, 9, null, idIndexMap)
    )

    init {
        (bindings[0] as CoordinatorLayout).tag = null
        divider = bindings[3] as View
        divider.tag = null
        mFab.tag = null
        mStatusText.tag = null
        mChip.tag = null
        mPager.tag = null
        mProgressBar.tag = null
        mToolbar.tag = null
        setRootTag(view)
        // Built before invalidateAll requests the first pass, which is the pass that attaches it
        // to the floating button.
        pageClickCallback = ClickListener(this, 1)
        // Sets only bit 1024. Every mask in executeBindings includes that bit, so the first pass
        // fills every view.
        invalidateAll()
    }

    /**
     * Ignores the view and the id. With a view state set, it posts the current imageScans list to
     * navigationEvent; with none, it does nothing.
     */
    override fun onClick(view: View?, i: Int) {
        val viewModel = mViewState
        if (viewModel != null) {
            viewModel.navigationEvent.setValue(viewModel.imageScans)
        }
    }

    override fun executeBindings() {
        var j: Long
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            j = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var content: ContentModel? = mTheme
        val viewModel = mViewState
        // Nonzero only on a full rebind, which re-attaches the floating button listener and
        // re-applies the OCR warning string.
        val callbackFlags = 1024L and j
        val nanCallout = if (callbackFlags != 0L) R.string.claim_preview_ocr_warning else 0
        // Set when the adapter, the item binding or the item list changed
        val isScanConfig2 = 1824L and j
        var isAvailable = false
        var isAvailable2 = false
        var progressVisible = false
        var scanConfig: AdapterConfig<au.com.valdevan.features.claims.models.ImageScan>? = null
        var list: ObservableList<*>? = null
        var actionIcon = 0
        var fabVisible = false
        var pair: Pair<*, *>? = null
        var z2 = false
        // 2047 covers all eleven bits. Each inner mask adds 512 and 1024 to one source bit, e.g.
        // 1537 = 1024 + 512 + 1 for showSecondaryAction, so a new view state or a full rebind
        // re-reads and re-registers every source.
        if ((2047L and j) != 0L) {
            if ((j and 1537L) != 0L) {
                val claimsAvailable = viewModel?.showSecondaryAction
                // Ties slot 0 to the current LiveData, so its later changes return through
                // onFieldChange as bit 1.
                updateLiveDataRegistration(0, claimsAvailable)
                // safeUnbox turns a missing view model or a null value into false.
                isAvailable = ViewDataBinding.safeUnbox(
                    claimsAvailable?.value as Boolean?
                )
            }
            if ((j and 1538L) != 0L) {
                val splitAvailable = viewModel?.readyState
                updateLiveDataRegistration(1, splitAvailable)
                isAvailable2 = ViewDataBinding.safeUnbox(
                    splitAvailable?.value as Boolean?
                )
            }
            if ((j and 1540L) != 0L) {
                val progressState = viewModel?.loadingVisible
                updateLiveDataRegistration(2, progressState)
                progressVisible = ViewDataBinding.safeUnbox(
                    progressState?.value as Boolean?
                )
            }
            // 1824 = 1024 + 512 + 256 + 32. The list is re-read when the view state, the theme,
            // the list contents or everything changed.
            if (isScanConfig2 != 0L) {
                if (viewModel != null) {
                    scanConfig = viewModel.scanItemBinding
                    list = viewModel.imageScans
                }
                // Also called when list is null, so slot 5 always follows the current view state.
                updateRegistration(5, list)
            }
            if ((j and 1544L) != 0L) {
                val iconState = viewModel?.actionIconState
                updateLiveDataRegistration(3, iconState)
                // A missing value unboxes to 0, and that 0 is what setNavigationIcon receives.
                actionIcon = ViewDataBinding.safeUnbox(
                    iconState?.value as Int?
                )
            }
            if ((j and 1552L) != 0L) {
                val fabState = viewModel?.showPrimaryAction
                updateLiveDataRegistration(4, fabState)
                fabVisible = ViewDataBinding.safeUnbox(
                    fabState?.value as Boolean?
                )
            }
            if ((j and 1600L) != 0L) {
                val noSlots = viewModel?.scanSlots
                updateRegistration(6, noSlots)
                // The pair supplies the chip's two page-count arguments: (2, 5) fills
                // claim_preview_page_count with 2 and 5.
                pair = if (noSlots != null) noSlots.get() as Pair<*, *>? else null
            }
            if ((j and 1664L) != 0L) {
                val scanOcrWarning = viewModel?.ocrWarningVisible
                updateRegistration(7, scanOcrWarning)
                // Without the field the warning stays hidden.
                z2 = if (scanOcrWarning != null) scanOcrWarning.get() else false
            }
        }
        // The divider and the status text share one flag, so they appear and vanish together.
        if ((j and 1664L) != 0L) {
            BindingAdapters.setVisible(this.divider, z2)
            BindingAdapters.setVisible(this.mStatusText, z2)
        }
        if (callbackFlags != 0L) {
            val fab: ExtendedFloatingActionButton = this.mFab
            fab.setOnClickListener(pageClickCallback)
            // The status text only ever receives the OCR warning string, and only on a full
            // rebind; ocrWarningVisible controls only its visibility.
            BindingAdapters.setTextResource(this.mStatusText, nanCallout)
        }
        if ((j and 1552L) != 0L) {
            val fab: ExtendedFloatingActionButton = this.mFab
            BindingAdapters.setVisibleOrInvisible(fab, fabVisible)
        }
        if ((j and 1600L) != 0L) {
            val chip: Chip = this.mChip
            // A null pair leaves the chip with its previous text.
            if (pair != null) {
                val slotsText = chip.context.getString(
                    R.string.claim_preview_page_count,
                    pair.first,
                    pair.second
                )
                chip.setText(slotsText)
            }
        }
        if ((j and 1538L) != 0L) {
            val chip: Chip = this.mChip
            BindingAdapters.setVisible(chip, isAvailable2)
        }
        if ((j and 1537L) != 0L) {
            val pager: ViewPager2 = this.mPager
            // Pager visibility follows showSecondaryAction.
            BindingAdapters.setGroupVisible(pager, isAvailable)
        }
        if (isScanConfig2 != 0L) {
            val pager: ViewPager2 = this.mPager
            // scanConfig is null only when there is no view state, and then the pager loses its
            // adapter.
            if (scanConfig != null) {
                // Without a theme adapter, the pager's current adapter is reused so it survives
                // rebinds, and a new ContentModel is made only if the pager has none. For example,
                // on the first bind with no theme, a new adapter is created and set; on a later
                // list change, that same adapter just gets the new items.
                val existing = pager.adapter as ContentModel?
                if (content == null) {
                    content = if (existing == null) {
                        ContentModel()
                    } else {
                        existing
                    }
                }
                content.itemBinding = scanConfig
                content.setItems(list as List<au.com.valdevan.features.claims.models.ImageScan>?)
                // Assigning only when the instance differs avoids resetting the pager when the
                // same adapter is merely refilled.
                if (existing !== content) {
                    pager.adapter = content
                }
            } else {
                pager.adapter = null
            }
        }
        if ((j and 1540L) != 0L) {
            val progressBar: ProgressBar = this.mProgressBar
            BindingAdapters.setVisible(progressBar, progressVisible)
        }
        if ((j and 1544L) != 0L) {
            val toolbar: MaterialToolbar = this.mToolbar
            toolbar.setNavigationIcon(actionIcon)
        }
    }

    /**
     * True while any bit is set, i.e. between a setter or field change and the next
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Stores the adapter the pager should use. Of the inner masks, only 1824 includes bit 256, so
     * only the pager adapter block reruns. Property id 3 matches setVariable.
     */
    override fun setTheme(theme: ClaimImageBinder?) {
        mTheme = theme
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 256L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    /**
     * Bit 512 is in every per-source mask, so a new view state re-reads, re-registers and
     * re-applies all observed values. It does not re-attach the listener or reset the status
     * string, which need bit 1024.
     */
    override fun setViewState(viewState: ScanViewModel?) {
        mViewState = viewState
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 512L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    /**
     * Replaces any pending bits instead of adding to them, since 1024 alone already selects every
     * block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1024
        }
        requestRebind()
    }

    /**
     * Routes generic variable ids: 3 goes to setTheme and 61 to setViewState. Any other id returns
     * false and changes nothing.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        return when (i) {
            3 -> {
                setTheme(obj as ClaimImageBinder?)
                true
            }
            61 -> {
                setViewState(obj as ScanViewModel?)
                true
            }
            else -> false
        }
    }

    /**
     * Slot i maps to bit 1 shl i (slot 6 gives 64). Slots 0 to 4 are registered with updateLiveDataRegistration(), slot 5
     * with t(), and slots 6 and 7 with updateRegistration(). Only i2 == 0 marks a change.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> {
                val live = obj as MutableLiveData<*>?
                if (i2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1L
                    }
                    return true
                }
            }
            1 -> {
                val live2 = obj as MutableLiveData<*>?
                if (i2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 2L
                    }
                    return true
                }
            }
            2 -> {
                val live3 = obj as MutableLiveData<*>?
                if (i2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 4L
                    }
                    return true
                }
            }
            3 -> {
                val live4 = obj as MutableLiveData<*>?
                if (i2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 8L
                    }
                    return true
                }
            }
            4 -> {
                val live5 = obj as MutableLiveData<*>?
                if (i2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 16L
                    }
                    return true
                }
            }
            5 -> {
                val observable = obj as ObservableList<*>?
                if (i2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 32L
                    }
                    return true
                }
            }
            6 -> {
                val observableField = obj as ObservableField<*>?
                if (i2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 64L
                    }
                    return true
                }
            }
            7 -> {
                val observableBoolean = obj as ObservableBoolean?
                if (i2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 128L
                    }
                    return true
                }
            }
        }
        return false
    }

    companion object {
        // View id -> index in the mapped bindings array
        @JvmField
        val idIndexMap: SparseIntArray = SparseIntArray()

        init {
            // Puts the app bar at index 8, the slot the constructor casts to AppBarLayout.
            idIndexMap.put(R.id.app_bar, 8)
        }
    }
}
