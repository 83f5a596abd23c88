/*
 * Binds one category card from a CategoryItem: its edge shape, divider, icon, title, subtitle and
 * badge. A CategoryViewModel is also held, but only the click handler reads it. Setters mark dirty
 * bits (1 for the item, 2 for the view model, 4 for full invalidation) and request a rebind.
 * executeBindings copies and clears these bits under the lock and updates only the views whose
 * bits are set. A click on the inner ConstraintLayout goes through ClickListenerImpl to onClick,
 * which hands the category and the anchor FrameLayout to the view model's claimsViewModel.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.R
import app.adapter.text.TextBindingAdapters
import app.claims.categories.CategoryItem
import app.claims.categories.CategoryPopupInfo
import app.claims.categories.CategoryViewModel
import app.ui.EdgeFlag
import callback.ClickHandler
import callback.ClickListenerImpl
import app.ui2.loadImageDeferred
import app.ui2.setCornerRadiusSide
import app.ui2.setHiddenIf
import app.ui2.setVisible
import com.google.android.material.card.MaterialCardView

class CategoryCardBinding private constructor(root: View, bindings: Array<Any?>) : CardBinding(
        null,
        root,
        bindings[0] as MaterialCardView,
        bindings[2] as ImageView,
        bindings[6] as View,
        bindings[3] as TextView,
        bindings[8] as FrameLayout,
        bindings[5] as ImageView,
        bindings[4] as TextView
),
        ClickHandler {
    /**
     * Starts with every bit set, but the init block's invalidateAll replaces it with 4.
     */
    private var mDirtyFlags: Long = -1
    private val root: ConstraintLayout
    private val clickListener: ClickListenerImpl

    /**
     * Fills a 9-slot array from the inflated tree; views listed in sViewsWithIds land at their
     * mapped slots.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds))

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            extraData = variable as CategoryItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(34)
            requestRebind()
        } else if (15 == variableId) {
            // Bit 2 lies outside both masks in executeBindings, so setting the view model changes
            // no view; it is read only when a click arrives.
            this.payload = variable as CategoryViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(15)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val categoryItem = extraData as CategoryItem?
        var modelIsAdditionalDocRequired = false
        var modelName: String? = null
        var modelIcon: String? = null
        var modelSubtitle: String? = null
        var edge: EdgeFlag? = null
        var hasDivider = false
        // Mask 0x5 is the item bit or the full-invalidation bit. For example, after
        // setVariable(34, item) on clean flags, the flags are 1: 1 and 5 is 1, so the views bind,
        // while 1 and 4 is 0, so the click listener is not set again.
        if ((dirtyFlags and 0x5L) != 0L) {
            if (categoryItem != null) {
                val positionalItem = categoryItem.positionalItem
                if (positionalItem != null) {
                    edge = positionalItem.payload as EdgeFlag?
                    hasDivider = positionalItem.flagged
                }
                val model = categoryItem.category
                if (model != null) {
                    modelIsAdditionalDocRequired = model.isAdditionalDocRequired()
                    modelName = model.name
                    modelIcon = model.icon
                    modelSubtitle = model.subtitle
                }
            }
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            // A null edge leaves the card's corner shape as it was.
            edge?.let { this.card.setCornerRadiusSide(it) }
            this.icon.loadImageDeferred(null, null, null, modelIcon, null)
            this.divider.setVisible(hasDivider)
            TextBindingAdapters.setTextValue(this.title, modelName)
            (this.badge as ImageView).setHiddenIf(modelIsAdditionalDocRequired)
            // 0 is View.VISIBLE and 8 is View.GONE, so a null subtitle removes the line from the
            // layout.
            this.subtitle.setVisibility(if ((modelSubtitle != null)) 0 else 8)
            TextBindingAdapters.setTextValue(this.subtitle, modelSubtitle)
        }
        // The listener object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.root.setOnClickListener(this.clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    companion object {
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.icon_container, 7)
            sViewsWithIds.put(R.id.anchor, 8)
        }
    }

    init {
        val icon_container: LinearLayoutCompat? = bindings[7] as LinearLayoutCompat?
        this.card.setTag(null)
        this.icon.setTag(null)
        this.divider.setTag(null)
        this.title.setTag(null)
        this.root = bindings[1] as ConstraintLayout
        this.root.setTag(null)
        (this.badge as ImageView).setTag(null)
        this.subtitle.setTag(null)
        setRootTag(root)
        // Callback id 1 is passed back to onClick, which does not read it.
        this.clickListener = ClickListenerImpl(this, 1)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // This class registers no observables, so it reports no field change.
        return false
    }

    override fun onClick(handler: View, callback: Int) {
        val viewModel: CategoryViewModel? = payload as CategoryViewModel?
        val catItem: CategoryItem? = extraData as CategoryItem?
        viewModel?.let {
            catItem?.let {
                it.category.let {
                    viewModel.claimsViewModel.mutableItems.setValue(
                            CategoryPopupInfo(it, container as FrameLayout)
                    )
                }
            }
        }
    }
}
