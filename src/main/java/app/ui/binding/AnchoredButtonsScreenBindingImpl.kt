/*
 * Binds the operation result screen. Four setters store a banner model, a banner button source, a
 * header-expanded flag and a FAB-visible flag, and each one marks the binding dirty and requests a
 * rebind. executeBindings pushes the model into the content card binding and shows or hides the
 * anchored buttons. It copies each button's title and click handler to both its vertical and
 * horizontal copies, toggles the FAB and can expand or collapse the app bar.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import au.com.valdevan.R
import au.com.valdevan.common.widget.anchoredbuttons.AnchoredButtons
import au.com.valdevan.common.widget.anchoredbuttons.applyVisibilityFlags
import au.com.valdevan.common.widget.anchoredbuttons.setFilledClickListener
import au.com.valdevan.common.widget.anchoredbuttons.setTextClickListener
import au.com.valdevan.common.widget.anchoredbuttons.setTonalClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Binding of operation_result_container: the banner model goes to the content card, the banner
 * listener's buttons to the anchored buttons (title, click, shown when set). Slot 0 is the root,
 * slots 1 to 4 hold the content card's tagged views, the others the views by their ids.
 */
class AnchoredButtonsScreenBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    views: Array<Any?>,
) : AnchoredButtonsScreenBinding(
    component, root, views[5] as FrameLayout, views[6] as AnchoredButtons, views[7] as AppBarLayout,
    views[8] as View, views[9] as ExtendedFloatingActionButton, views[10] as ImageView,
    CardIconBinding(root.findViewById<View>(R.id.resultContentCard)!!), views[11] as ConstraintLayout,
    views[0] as CoordinatorLayout, views[12] as NestedScrollView, views[13] as MaterialToolbar,
) {
    /**
     * A single boolean stands in for bit flags, so any setter change reruns the whole of
     * executeBindings.
     */
    private var dirty = true

    /**
     * Maps 14 slots, 0 to 13. sViewsWithIds names slots 5 to 13 by view id.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 14, null, sViewsWithIds))

    init {
        // coordinator is the slot 0 view. Its tag is cleared before setRootTag attaches this
        // binding to the root, and invalidateAll then queues the first pass.
        coordinator.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setBannerListener(listener: AnchoredButtonData?) = update { bannerListener = listener }

    override fun setBannerModel(model: ScreenContentData?) = update { bannerModel = model }

    override fun setHeaderExpanded(expanded: Boolean?) = update { headerExpanded = expanded }

    override fun setFabVisible(visible: Boolean?) = update { fabVisible = visible }

    /**
     * The field is assigned before dirty is set and the rebind requested, so the queued pass reads
     * the new value.
     */
    private fun update(set: () -> Unit) {
        set()
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun executeBindings() {
        // The flag is cleared before any value is read. A setter called during this pass sets it
        // again and schedules another rebind instead of being lost.
        synchronized(this) { dirty = false }
        val model = bannerModel
        contentBinding.setIconModel(model)
        contentBinding.setSelected(model != null)
        contentBinding.executePendingBindings()
        val buttons = bannerListener
        anchoredButtons.visibility = if (buttons != null) View.VISIBLE else View.GONE
        // With no button source the flags fall back to 0, while the container has already been set
        // to GONE.
        anchoredButtons.applyVisibilityFlags(buttons?.getButtonFlags() ?: 0)
        bind(buttons?.primaryButton, anchoredButtons.binding.filledButton, anchoredButtons.binding.filledHorizontalButton) {
            anchoredButtons.setFilledClickListener(it)
        }
        bind(buttons?.secondaryButton, anchoredButtons.binding.tonalButton, anchoredButtons.binding.tonalHorizontalButton) {
            anchoredButtons.setTonalClickListener(it)
        }
        bind(buttons?.textButton, anchoredButtons.binding.textButton, anchoredButtons.binding.textHorizontalButton) {
            anchoredButtons.setTextClickListener(it)
        }
        fab.visibility = if (fabVisible == true) View.VISIBLE else View.GONE
        // When headerExpanded is null the app bar is left as it is. True expands it and false
        // collapses it.
        if (headerExpanded != null) appBar.setExpanded(headerExpanded!!)
    }

    private fun bind(button: ResultScreenButton?, vertical: android.widget.TextView, horizontal: android.widget.TextView, click: (() -> Unit) -> Unit) {
        vertical.text = button?.title
        horizontal.text = button?.title
        // Titles are set to null when no button is given. The click listener is only replaced when
        // onClick is non-null, so any earlier handler stays attached.
        button?.onClick?.let(click)
    }

    /**
     * The binding is also pending while the content card still has unexecuted bindings.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty } || contentBinding.hasPendingBindings()

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    /**
     * Variables are set only through the typed setters; the generic setVariable accepts no id.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.container, 5)
            put(R.id.anchoredButtons, 6)
            put(R.id.appBar, 7)
            put(R.id.rootDivider, 8)
            put(R.id.fab, 9)
            put(R.id.heroImage, 10)
            put(R.id.contentLayout, 11)
            put(R.id.scrollView, 12)
            put(R.id.toolbar, 13)
        }
    }
}
