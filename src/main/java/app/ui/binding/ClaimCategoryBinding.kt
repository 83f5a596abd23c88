/*
 * Binds an AndroidResourceViewModel to the claim category screen. The toolbar title and alert
 * banner come from categoryItem, the included actions layout from alertBanner, and the anchored
 * buttons from buttonData. setViewModel stores the model and marks bit 0x10. executeBindings then
 * registers each of the three LiveData under its own local id (0, 1 or 3). Later value changes
 * arrive in onFieldChange as single bits that redraw only their own group. Each pass ends by
 * running the included layout's bindings, and hasPendingBindings, invalidateAll and
 * setLifecycleOwner also pass through to that include.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.R
import app.adapter.text.TextBindingAdapters
import app.benefits.header.ActionItem
import app.claim.AndroidResourceViewModel
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton as ButtonLayoutData
import app.ui2.BindingAdapters
import au.com.valdevan.common.widget.anchoredbuttons.AnchoredButtons
import au.com.valdevan.common.widget.anchoredbuttons.applyVisibilityFlags
import au.com.valdevan.common.widget.anchoredbuttons.setFilledClickListener
import au.com.valdevan.common.widget.anchoredbuttons.setFilledIconResource
import au.com.valdevan.common.widget.anchoredbuttons.setTextClickListener
import au.com.valdevan.common.widget.anchoredbuttons.setTextIconResource
import au.com.valdevan.common.widget.anchoredbuttons.setTonalClickListener
import au.com.valdevan.common.widget.anchoredbuttons.setTonalIconResource
import au.com.valdevan.domain.model.ClaimCategoryItem
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView

/**
 * Every constructor argument goes straight to ToolbarAnchoredBinding; the m-prefixed view fields
 * bound below come from there.
 */
class ClaimCategoryBinding(
    bindingComponent: DataBindingComponent?,
    view: View,
    actions: ActionItemBinding?,
    anchoredButtons: AnchoredButtons,
    title: MaterialTextView,
    coordinator: CoordinatorLayout,
    feedContainer: LinearLayoutCompat,
    icon: ImageView,
    subtitle: MaterialTextView,
    toolbar: MaterialToolbar
) : ToolbarAnchoredBinding(bindingComponent, view, actions, anchoredButtons, title, coordinator, feedContainer, icon, subtitle, toolbar) {
    /** Ten slots: the views of fragment_additional_document by their tags, the alert include at 7. */
    constructor(root: View) : this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, sIncludes, sViewsWithIds))

    /**
     * Unpacks the mapped array: coordinator 0, toolbar 1, feed container 2, icon 3, title 4,
     * subtitle 5, anchored buttons 6 and the alert include's binding 7.
     */
    private constructor(root: View, v: Array<Any?>) : this(null, root, v[7] as ActionItemBinding, v[6] as AnchoredButtons,
        v[4] as MaterialTextView, v[0] as CoordinatorLayout, v[2] as LinearLayoutCompat, v[3] as ImageView,
        v[5] as MaterialTextView, v[1] as MaterialToolbar)

    // Bits: 0x1 checklist, 0x2 categories, 0x4 included layout, 0x8 button state, 0x10 view model, 0x20 all
    var dirtyFlags: Long = 0

    override fun executeBindings() {
        // Reading and zeroing under the lock keeps a bit set by onFieldChange during the pass for
        // the next pass.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val loader = mLoader
        var name: String? = null
        var buttonFlags = 0
        var textIcon: Int? = null
        var tonalIcon: Int? = null
        var alertIcon: String? = null
        var alertMessage: String? = null
        var showAlertBanner = false
        var checklist: ActionItem? = null
        var alertTitle: String? = null
        var hasAnyButton = false
        var tonalClick: Function0<Unit>? = null
        var textClick: Function0<Unit>? = null
        var filledClick: Function0<Unit>? = null
        var filledTitle: String? = null
        var filledIcon: Int? = null
        var textTitle: String? = null
        var tonalTitle: String? = null
        // Mask 0x3B is the union of the three group masks below, and each group mask also holds
        // 0x10 and 0x20. A new view model or invalidateAll therefore refreshes all three groups. A
        // categoryItem change gives 0x2, which passes only 0x32 and leaves the checklist and
        // buttons alone.
        if ((dirtyFlags and 0x3BL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val checklistData = loader?.alertBanner
                // Local id 0 is the one onFieldChange turns back into bit 0x1 when alertBanner
                // emits.
                updateLiveDataRegistration(0, checklistData)
                if (checklistData != null) {
                    checklist = checklistData.value
                }
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val categoriesData = loader?.categoryItem
                // Local id 1 maps back to bit 0x2 in onFieldChange.
                updateLiveDataRegistration(1, categoriesData)
                val item: ClaimCategoryItem? = categoriesData?.value
                if (item != null) {
                    alertIcon = item.alertIcon
                    alertMessage = item.alertMessage
                    alertTitle = item.alertTitle
                    showAlertBanner = item.showAlertBanner
                    name = item.name
                }
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                val stateData = loader?.buttonData
                // Local id 3 maps back to bit 0x8 in onFieldChange.
                updateLiveDataRegistration(3, stateData)
                val state: AnchoredButtonData? = stateData?.value
                var primaryButton: ButtonLayoutData? = null
                var secondaryButton: ButtonLayoutData? = null
                var textButton: ButtonLayoutData? = null
                if (state != null) {
                    primaryButton = state.primaryButton
                    // True when at least one of the three buttons exists. A null state leaves it
                    // false and buttonFlags 0, which hides the whole button group further down.
                    hasAnyButton = primaryButton != null || state.secondaryButton != null || state.textButton != null
                    textButton = state.textButton
                    secondaryButton = state.secondaryButton
                    buttonFlags = state.getButtonFlags()
                }
                if (primaryButton != null) {
                    filledTitle = primaryButton.title
                    filledClick = primaryButton.onClick
                    filledIcon = primaryButton.icon
                }
                if (textButton != null) {
                    textIcon = textButton.icon
                    textClick = textButton.onClick
                    textTitle = textButton.title
                }
                if (secondaryButton != null) {
                    tonalClick = secondaryButton.onClick
                    tonalIcon = secondaryButton.icon
                    tonalTitle = secondaryButton.title
                }
            }
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // The checklist reaches the include through setItem; the include's own views update
            // when executeBindingsOn runs at the end.
            mActions.setItem(checklist)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            BindingAdapters.setVisible(mActions.root, showAlertBanner)
            TextBindingAdapters.setText(mSubtitle, alertMessage)
            BindingAdapters.loadImageDeferred(mIcon, null, null, null, alertIcon, null)
            TextBindingAdapters.setText(mTitle, alertTitle)
            mToolbar.setTitle(name)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            // Each title is written to both the regular and the horizontal button of its pair, so
            // whichever one the flags show carries the current text.
            mAnchoredButtons.applyVisibilityFlags(buttonFlags)
            mAnchoredButtons.setFilledIconResource(filledIcon)
            mAnchoredButtons.binding.filledButton.setText(filledTitle)
            mAnchoredButtons.binding.filledHorizontalButton.setText(filledTitle)
            // A null onClick skips its setter, so a listener attached on an earlier pass is not
            // replaced.
            filledClick?.let { mAnchoredButtons.setFilledClickListener(it) }
            textClick?.let { mAnchoredButtons.setTextClickListener(it) }
            tonalClick?.let { mAnchoredButtons.setTonalClickListener(it) }
            mAnchoredButtons.setTextIconResource(textIcon)
            mAnchoredButtons.binding.textButton.setText(textTitle)
            mAnchoredButtons.binding.textHorizontalButton.setText(textTitle)
            mAnchoredButtons.setTonalIconResource(tonalIcon)
            mAnchoredButtons.binding.tonalButton.setText(tonalTitle)
            mAnchoredButtons.binding.tonalHorizontalButton.setText(tonalTitle)
            BindingAdapters.setGroupVisible(mAnchoredButtons, hasAnyButton)
        }
        // Runs the include's pending bindings after the parent's, so the item passed to setItem
        // shows in this same pass.
        executeBindingsOn(mActions)
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // With no dirty bits here, the answer still depends on the include, which keeps its own
        // dirty state.
        return mActions.hasPendingBindings()
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x20 sits in every group mask, so the next pass redraws all three groups; the
            // include is invalidated as well.
            dirtyFlags = 32L
        }
        mActions.invalidateAll()
        requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        // Local ids 0, 1, 2 and 3 map to bits 0x1, 0x2, 0x4 and 0x8; any other id returns false at
        // once.
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            else -> return false
        }
        // Only a change reported with fieldId 0 marks the bit and returns true; any other field id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or flag
            }
            return true
        }
        return false
    }
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The include gets the same owner, so its own LiveData observation follows this screen's
        // lifecycle.
        mActions.setLifecycleOwner(lifecycleOwner)
    }
    override fun setVariable(variableId: Int, localFieldObj: Any?): Boolean {
        // 61 is the view model's variable id; every other id returns false.
        if (61 == variableId) {
            setViewModel(localFieldObj as AndroidResourceViewModel?)
            return true
        }
        return false
    }
    override fun setViewModel(loader: AndroidResourceViewModel?) {
        this.mLoader = loader
        synchronized(this) {
            // Bit 0x10 is in all three group masks, so a new model makes the next pass reread and
            // re-register every LiveData.
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }
    companion object {
        private val sIncludes: IncludedLayouts
        val sViewsWithIds: SparseIntArray
        init {
            sIncludes = IncludedLayouts(10)
            // The alert_layout include sits inside the view at slot 2, and its binding lands in
            // slot 7.
            sIncludes.setIncludes(2, arrayOf<String?>("alert_layout"), intArrayOf(7), intArrayOf(R.layout.alert_layout))
            sViewsWithIds = SparseIntArray()
            // These views are found by id rather than by tag and fill slots 8 and 9.
            sViewsWithIds.put(R.id.nibAppbarTitle, 8)
            sViewsWithIds.put(R.id.subtitle, 9)
            // The anchored buttons by id: as a tagged view, the buttons' own inflated root would be read as an include.
            sViewsWithIds.put(R.id.anchoredButtons, 6)
        }
    }
}
