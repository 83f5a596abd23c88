/*
 * Binds a claim card that lists a variable number of fields. A ClaimCard variable supplies the
 * heading, date, display value, icon field, edge shape and a list of fields. executeBindings
 * rebuilds one inflated FieldRowBinding row per field inside a ConstraintLayout and chains the
 * rows vertically. An included spacer layout is held as a nested EmptyBinding, and pending checks,
 * invalidation, the lifecycle owner and binding passes are all forwarded to it. Dirty bits are 1
 * for a change in the included binding, 2 for the ClaimCard and 4 for full invalidation. A click
 * on the card runs the claim item's onSelect with its action.
 */
package app.ui.binding

import androidx.databinding.ViewDataBinding.IncludedLayouts
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.R
import app.adapter.text.TextBindingAdapters
import app.benefits.header.ClaimCard
import app.ui.EdgeFlag
import app.selection.ItemEdges
import callback.ClickHandler
import callback.ClickListenerImpl
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder
import app.ui2.setCornerRadiusSide
import app.ui2.setFieldIcon
import app.ui2.setGroupVisible
import app.ui2.setHiddenIf
import app.ui2.setVisible
import au.com.valdevan.domain.model.Field
import com.google.android.material.card.MaterialCardView

class FieldListBinding private constructor(root: View, bindings: Array<Any?>) : CardBinding(
    null,
    root,
    bindings[0] as MaterialCardView,
    bindings[6] as ConstraintLayout,
    bindings[3] as TextView,
    bindings[7] as View,
    bindings[5] as TextView,
    bindings[8] as EmptyBinding,
    bindings[4] as ImageView,
    bindings[2] as TextView
),
        ClickHandler {
    /**
     * The init block's invalidateAll replaces this all-set starting value with 4.
     */
    private var mDirtyFlags: Long = -1
    private val clickListener: ClickListenerImpl

    /**
     * Ten slots; sIncludes places the included spacer binding in slot 8, which the base class
     * receives as an EmptyBinding.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, sIncludes, sViewsWithIds))

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (13 == variableId) {
            this.payload = variable as ClaimCard?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(13)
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
        val claimCard = payload as ClaimCard?
        var modelClaimItemPosition: ItemEdges? = null
        var modelClaimItemField: Field? = null
        var modelClaimItemFieldValueDisplayValue: String? = null
        var modelClaimItemItems: List<Field>? = null
        var modelClaimItemPositionPayload: EdgeFlag? = null
        var modelClaimItemPositionFlagged = false
        var modelClaimItemHasDivider = false
        var modelClaimItemDate: String? = null
        var modelClaimItemHeading: String? = null
        // Mask 0x6 is the card bit or the full-invalidation bit. Bit 1 from the included binding
        // lies outside it and only leads to the executeBindingsOn call at the end. With a null
        // card or claim item every value stays null or false, and the views are bound with those.
        if ((dirtyFlags and 0x6L) != 0L) {
            if (claimCard != null) {
                var model = claimCard.claimItem
                if (model != null) {
                    modelClaimItemPosition = model.position
                    modelClaimItemField = model.field
                    modelClaimItemItems = model.items
                    modelClaimItemHasDivider = model.hasDivider
                    modelClaimItemDate = model.date
                    modelClaimItemHeading = model.heading
                }
                modelClaimItemFieldValueDisplayValue = modelClaimItemField?.displayValue
                if (modelClaimItemPosition != null) {
                    modelClaimItemPositionPayload = modelClaimItemPosition.payload as EdgeFlag?
                    modelClaimItemPositionFlagged = modelClaimItemPosition.flagged
                }
            }
        }
        // Attached only on full invalidation, since the listener object never changes.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.card.setOnClickListener(this.clickListener)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            modelClaimItemPositionPayload?.let { this.card.setCornerRadiusSide(it) }
            val layout = this.badge as ConstraintLayout
            // Rows are rebuilt from scratch on each pass, so a null or empty list leaves the
            // layout empty and a shorter list leaves no stale rows.
            layout.removeAllViews()
            if (modelClaimItemItems != null) {
                var index = 0
                var prevId = 0
                for (field in modelClaimItemItems) {
                    // Inflated without attaching, so the row can get its own id first and then be
                    // added at the chosen index.
                    val binding = DataBindingUtil.inflate<FieldRowBinding>(
                        LayoutInflater.from(layout.getContext()),
                        R.layout.field_row,
                        layout,
                        false
                    )
                    binding.setField(field)
                    val row = binding.getRoot() as ConstraintLayout
                    // Constraints refer to view ids, and every row comes from the same layout, so
                    // each row needs a unique generated id before it can be connected.
                    row.setId(View.generateViewId())
                    layout.addView(row, index)
                    val constraints = ConstraintSetBuilder()
                    // Cloning after addView captures the constraints of all children, including
                    // the new row, and applying at the end of each iteration lets the next clone
                    // see it. For example, with three fields, row 0 sits on the parent's top, row
                    // 1 below row 0 and row 2 below row 1, and the last two each get the small
                    // spacer margin.
                    constraints.clone(layout)

                    // constrain horizontal: start and end (6, 7) to the parent (0)
                    constraints.connect(row.id, 6, 0, 6)
                    constraints.connect(row.id, 7, 0, 7)

                    // constrain vertical: the first row's top (3) to the parent, the others below (4) the previous row
                    if (index == 0) {
                        constraints.connect(row.id, 3, 0, 3)
                    } else {
                        constraints.connect(row.id, 3, prevId, 4)
                        constraints.setMargin(
                            row.id,
                            3,
                            row.context.resources.getDimensionPixelSize(R.dimen.spacer_small)
                        )
                    }
                    prevId = row.id

                    constraints.applyTo(layout)
                    index++
                }
            }
            // Visibility of the rows' layout follows hasDivider, while the divider view follows
            // the position's flagged value.
            layout.setGroupVisible(modelClaimItemHasDivider)
            this.title.setText(modelClaimItemDate)
            this.divider.setVisible(modelClaimItemPositionFlagged)
            TextBindingAdapters.setTextValue(this.subtitle, modelClaimItemFieldValueDisplayValue)
            (this.container as EmptyBinding).getRoot().setHiddenIf(modelClaimItemPositionFlagged)
            this.icon.setFieldIcon(modelClaimItemField)
            (extraData as TextView).setText(modelClaimItemHeading)
        }
        // Runs on every pass, whatever the flags, so pending work in the included spacer binding
        // is done together with this card.
        executeBindingsOn(container as EmptyBinding)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // A pending change in the included binding also counts, so a caller waiting for this card
        // waits for both.
        if ((container as EmptyBinding).hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        (container as EmptyBinding).invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, nextBinding: Any?, nextIndex: Int): Boolean {
        var nextFieldsChanged = false
        if (localFieldId == 0) {
            // Local field 0 is the included spacer binding; a change there sets bit 1.
            nextFieldsChanged = onChangeContainer(nextBinding as EmptyBinding?, nextIndex)
        }
        return nextFieldsChanged
    }

    private fun onChangeContainer(container: EmptyBinding?, fieldId: Int): Boolean {
        var containerChanged = false
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            containerChanged = true
        }
        return containerChanged
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // Forwarded so the included binding observes with the same owner as this card.
        super.setLifecycleOwner(lifecycleOwner)
        (container as EmptyBinding).setLifecycleOwner(lifecycleOwner)
    }

    override fun onClick(handler: View, callback: Int) {
        val model: ClaimCard? = payload as ClaimCard?
        if (model != null) {
            val claimItem = model.claimItem
            // Nothing runs when onSelect is null; otherwise it receives the item's action.
            claimItem.onSelect?.invoke(claimItem.action)
        }
    }

    companion object {
        private val sIncludes: IncludedLayouts
        private val sViewsWithIds = SparseIntArray()

        init {
            sIncludes = IncludedLayouts(10)
            // View slot 1 includes the spacer layout, and that layout's binding is stored in slot
            // 8.
            sIncludes.setIncludes(
                1, arrayOf("listitem_material_spacer"), intArrayOf(8), intArrayOf(R.layout.listitem_material_spacer)
            )
            sViewsWithIds.put(R.id.divider, 7)
            sViewsWithIds.put(R.id.field_list_title, 9)
        }
    }

    init {
        val field_list_title: TextView? = bindings[9] as TextView?
        this.card.setTag(null)
        (this.badge as ConstraintLayout).setTag(null)
        this.title.setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        this.subtitle.setTag(null)
        // Registers the included binding as contained by this one.
        setContainedBinding(this.container as EmptyBinding?)
        this.icon.setTag(null)
        (this.extraData as TextView).setTag(null)
        setRootTag(root)
        this.clickListener = ClickListenerImpl(this, 1)
        // Construction ends with a full invalidation, so the first pass attaches the click
        // listener and binds the included spacer.
        invalidateAll()
    }
}
