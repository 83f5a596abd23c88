/*
 * Implements one data binding class for three layouts and keeps each variant's state in shared
 * untyped fields, which each variant casts back to its own types. The constructor that takes root
 * and variant maps 1, 3 or 4 views and fills primaryView, secondaryValue, tertiaryValue and
 * listenerOrItem. setVariable then stores variables in those same fields, so what a field holds
 * depends on variant. Each setter ORs dirty bit 1 or 2 and requests a rebind, and executeBindings
 * takes the bits and updates only the views whose masks match.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.account.menu.SeparatorItem
import app.adapter.text.TextBindingAdapters
import app.benefits.header.ItemClickHandler
import app.claims.upload.UploadCategory
import app.claims.upload.UploadStatus
import app.ui2.bindCardStyle
import app.ui2.loadImageDeferred
import app.ui2.setImageResourceIfSet
import app.ui2.setTintColorResource
import app.ui2.setVisible
import callback.ClickHandler
import callback.ClickListenerImpl
import callback.LongClickListenerImpl
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * Binding shared by three layouts, chosen by [variant]:
 * 0 shows the version text, 1 a clickable card and 2 an upload category row.
 */
class StatusCardBinding : ViewDataBinding, ClickHandler {

    @JvmField
    var variant: Int

    /**
     * Bit meanings depend on variant. Variant 0 uses 1 for the handler, 2 for the item and 4 for
     * invalidation. Variant 1 uses 1 for variable 1 and 2 for invalidation. Variant 2 uses 1 for
     * the category and 2 for invalidation.
     */
    @JvmField
    var dirtyFlags: Long = 0L

    /** Long click listener (variant 0), click listener (variant 1) or the bound [UploadCategory] (variant 2). */
    @JvmField
    var listenerOrItem: Any? = null

    @JvmField
    val primaryView: View

    /** Bound [SeparatorItem] (variant 0), the card (variant 1) or the label (variant 2). */
    @JvmField
    var secondaryValue: Any? = null

    /** Bound [ItemClickHandler] (variant 0), the clickable layout (variant 1) or the status icon (variant 2). */
    @JvmField
    var tertiaryValue: Any? = null

    /**
     * Sets only variant and primaryView. dirtyFlags stays 0, the other fields stay null, and no
     * root tag or listener is created, so nothing binds until a setter or invalidateAll runs.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        textView: TextView,
        variant: Int
    ) : super(bindingComponent, root, 0) {
        this.variant = variant
        primaryView = textView
    }

    constructor(root: View, variant: Int) : this(
        root,
        variant,
        ViewDataBinding.mapBindings(
            null,
            root,
            when (variant) {
                // The count must cover the highest index read: variant 1 reads indexes 0 to 2,
                // variant 2 reads 0 to 3, and variant 0 reads only 0.
                1 -> 3
                2 -> 4
                else -> 1
            },
            null,
            null
        )
    )

    private constructor(root: View, variant: Int, bindings: Array<Any?>) : super(null, root, 0) {
        this.variant = variant
        when (variant) {
            1 -> {
                primaryView = bindings[2] as TextView
                // invalidateAll at the end of this branch overwrites -1 with 2.
                dirtyFlags = -1L
                val card = bindings[0] as MaterialCardView
                secondaryValue = card
                card.tag = null
                val layout = bindings[1] as LinearLayout
                tertiaryValue = layout
                layout.tag = null
                primaryView.tag = null
                setRootTag(root)
                // executeBindings later attaches this listener to the clickable layout when bit 2
                // is set.
                listenerOrItem = ClickListenerImpl(this, 1)
                invalidateAll()
            }
            2 -> {
                // Variant 2 creates no listener, so listenerOrItem stays null until setVariable
                // stores an UploadCategory there.
                primaryView = bindings[1] as AppCompatImageView
                secondaryValue = bindings[2] as MaterialTextView
                tertiaryValue = bindings[3] as AppCompatImageView
                dirtyFlags = -1L
                primaryView.tag = null
                (secondaryValue as MaterialTextView).tag = null
                (bindings[0] as ConstraintLayout).tag = null
                (tertiaryValue as AppCompatImageView).tag = null
                setRootTag(root)
                invalidateAll()
            }
            else -> {
                primaryView = bindings[0] as TextView
                dirtyFlags = -1L
                primaryView.tag = null
                setRootTag(root)
                // Cast back in executeBindings and attached to the version text only when bit 4 is
                // set.
                listenerOrItem = LongClickListenerImpl(this)
                invalidateAll()
            }
        }
    }

    override fun onClick(view: View, sourceId: Int) {}

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }

        when (variant) {
            0 -> {
                val item = secondaryValue as SeparatorItem?
                val versionFlags = 6L and flags
                // The text is a fixed version string and does not depend on the item's fields. It
                // appears only when an item is bound, and a null value clears it.
                val versionText = if (versionFlags != 0L && item != null) "Acme 14.11.1" else null
                if ((flags and 4L) != 0L) {
                    primaryView.setOnLongClickListener(listenerOrItem as LongClickListenerImpl?)
                }
                if (versionFlags != 0L) {
                    TextBindingAdapters.bindText(primaryView as TextView, versionText)
                }
            }
            1 -> {
                // Either bit resets the card style and text to null. Only bit 2 from invalidateAll
                // reattaches the click listener, so binding variable 1 alone leaves the listener
                // as it is.
                if ((3L and flags) != 0L) {
                    (secondaryValue as MaterialCardView).bindCardStyle(null)
                    TextBindingAdapters.bindText(primaryView as TextView, null)
                }
                if ((flags and 2L) != 0L) {
                    (tertiaryValue as LinearLayout).setOnClickListener(listenerOrItem as ClickListenerImpl?)
                }
            }
            else -> {
                val item = listenerOrItem as UploadCategory?
                val itemFlags = flags and 3L
                var iconRes = 0
                val iconVisible: Boolean
                val categoryName: String?
                val categoryTitle: String?
                val tintColorRes: Int
                val descriptionRes: Int
                if (itemFlags != 0L && item != null) {
                    // Only Success and Fail get an icon and a description; other states leave
                    // both at 0.
                    iconRes = when (item.uploadState) {
                        UploadStatus.Success -> R.drawable.ic_alert_success_solid
                        UploadStatus.Fail -> R.drawable.ic_alert_error_solid
                        else -> 0
                    }
                    categoryTitle = item.categoryTitle
                    // The status icon is hidden only while uploading. Any state other than
                    // Success, Fail and Uploading shows the icon view while iconRes stays 0.
                    iconVisible = item.uploadState != UploadStatus.Uploading
                    descriptionRes = when (item.uploadState) {
                        UploadStatus.Success -> 2132018054
                        UploadStatus.Fail -> 2132017536
                        else -> 0
                    }
                    categoryName = item.categoryName
                    // Success has its own tint; every other state shares one.
                    tintColorRes = when (item.uploadState) {
                        UploadStatus.Success -> R.color.alert_color_icon_success
                        else -> R.color.member_detail_discard_color
                    }
                } else {
                    // With no category bound, every value is cleared and the icon is hidden.
                    // iconRes already starts at 0.
                    descriptionRes = 0
                    tintColorRes = 0
                    iconVisible = false
                    categoryName = null
                    categoryTitle = null
                }

                if (itemFlags != 0L) {
                    (primaryView as AppCompatImageView).loadImageDeferred(null, null, null, categoryTitle, null)
                    TextBindingAdapters.bindText(secondaryValue as MaterialTextView, categoryName)
                    (tertiaryValue as AppCompatImageView).setImageResourceIfSet(iconRes)
                    val statusIcon: View = tertiaryValue as AppCompatImageView
                    // The content description is set only for Success and Fail, so other states
                    // keep whatever description the view already had.
                    if (descriptionRes != 0) {
                        statusIcon.contentDescription = statusIcon.resources.getString(descriptionRes)
                    }
                    (tertiaryValue as AppCompatImageView).setTintColorResource(tintColorRes)
                    (tertiaryValue as AppCompatImageView).setVisible(iconVisible)
                }
            }
        }
    }

    /**
     * Returns true while any dirty bit remains, for every variant.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }

        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Variant 0 uses bit 4 for a full rebind because its bits 1 and 2 belong to its
            // variables. The other variants use bit 2.
            dirtyFlags = if (variant == 0) 4L else 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variant) {
            0 -> {
                // 36 stores the handler in tertiaryValue with bit 1, and 34 stores the item in
                // secondaryValue with bit 2. Any other id returns false.
                if (36 == variableId) {
                    tertiaryValue = value as ItemClickHandler?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(36)
                    requestRebind()
                } else {
                    if (34 != variableId) {
                        return false
                    }
                    secondaryValue = value as SeparatorItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    notifyPropertyChanged(34)
                    requestRebind()
                }
                return true
            }
            1 -> {
                // Variable 1 holds no value. Binding null only sets bit 1, which resets the card
                // style and text on the next pass.
                if (1 == variableId) {
                    // Only null can be bound to this variable.
                    if (value != null) {
                        throw ClassCastException()
                    }
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(1)
                    requestRebind()
                    return true
                }
                return false
            }
            else -> {
                if (14 == variableId) {
                    // Stored in listenerOrItem, the field that variant 2 reads as its category in
                    // executeBindings.
                    listenerOrItem = value as UploadCategory?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(14)
                    requestRebind()
                    return true
                }
                return false
            }
        }
    }
}
