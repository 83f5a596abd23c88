/*
 * Binds a MenuItem2 to a menu row made of an icon, a label, a chip and a chevron, and forwards
 * taps on the row to a handler. setVariable stores the listener (id 34) or the handler (id 36),
 * marks a dirty bit and requests a rebind. executeBindings reads and clears the bits under the
 * lock. The item's fields are drawn on mask 0x5. The click listener and the fixed chip text are
 * set only on the invalidateAll bit 0x4, which init sets once.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.account.menu.MenuItem2
import app.benefits.header.ViewBinder as CardClickListener
import callback.ClickHandler as Generated
import callback.ClickListenerImpl as OnClickListener
import app.ui2.BindingAdapters
import com.google.android.material.chip.Chip

/**
 * The five-slot bindings array holds container 0, icon 1, label 2, chip 3 and chevron 4.
 */
class ChipItemBinding private constructor(root: View, bindings: Array<Any?>) : ViewDataBinding(null as androidx.databinding.DataBindingComponent?, root, 0), Generated {
    var mActionHandler: CardClickListener? = null
    var mListener: MenuItem2? = null
    val icon: ImageView = bindings[1] as ImageView
    val label: TextView = bindings[2] as TextView
    val chip: Chip = bindings[3] as Chip
    /**
     * Every bit is set until init's invalidateAll sets the value to 4.
     */
    var mDirtyFlags: Long = -1L
    val container: LinearLayout
    val chevron: ImageView
    val mCallback1: OnClickListener

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, null))

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val listener = mListener
        var chipTextRes = 0
        var drawableRes = 0
        var titleText = 0
        var showChip = false
        var showChevron = false
        var tintColorRes = 0
        // A null listener keeps the defaults: resource ids 0, with both the chip and the chevron
        // hidden.
        if ((dirtyFlags and 0x5L) != 0L && listener != null) {
            drawableRes = listener.drawableRes
            titleText = listener.titleText
            showChip = listener.showChip
            showChevron = listener.showChevron
            tintColorRes = listener.tintColorRes
        }
        // Bit 0x4 comes only from invalidateAll, so the constant chip text is applied on the first
        // pass and after later invalidateAll calls, never on an item change.
        if ((dirtyFlags and 0x4L) != 0L) {
            // Chip label string resource
            chipTextRes = 2132017237
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            // With a zero drawable the icon keeps whatever image an earlier bind gave it.
            if (drawableRes != 0) {
                icon.setImageResource(drawableRes)
            }
            BindingAdapters.setTintColorResource(icon, tintColorRes)
            BindingAdapters.setTextResource(label, titleText)
            BindingAdapters.setTextColorResource(label, tintColorRes)
            BindingAdapters.setVisible(chevron, showChevron)
            BindingAdapters.setVisible(chip, showChip)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // Set only on the 0x4 pass; mCallback1 reads both variables at tap time, so it does
            // not need resetting when they change.
            container.setOnClickListener(mCallback1)
            BindingAdapters.setTextResource(chip, chipTextRes)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        return false
    }
    override fun onClick(v: View, sourceId: Int) {
        // Only the handler must be set; the listener is passed on even when it is null.
        val actionHandler = mActionHandler
        val listener = mListener
        if (actionHandler != null) {
            actionHandler.update(listener)
        }
    }
    override fun setVariable(variableId: Int, localFieldObj: Any?): Boolean {
        if (34 == variableId) {
            mListener = localFieldObj as MenuItem2?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(34)
            requestRebind()
        } else {
            // Ids other than 34 and 36 return false. The handler's bit 0x2 is outside both masks,
            // so changing the handler requests a rebind that redraws nothing.
            if (36 != variableId) {
                return false
            }
            mActionHandler = localFieldObj as CardClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(36)
            requestRebind()
        }
        return true
    }
    init {
        icon.tag = null
        label.tag = null
        container = bindings[0] as LinearLayout
        container.tag = null
        chevron = bindings[4] as ImageView
        chevron.tag = null
        chip.tag = null
        setRootTag(root)
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }
}
