/*
 * Binds one action row: the model's action supplies the title, icon and visibility, the model's
 * flag shows the arrow, and a root click calls the model's callback with the action. setVariable
 * and invalidateAll set bits in dirtyFlags under a lock and request a rebind. executeBindings
 * takes and clears those bits, then updates only the views those bits cover.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.adapter.text.TextBindingAdapters
import app.model.card.ActionListItem
import callback.ClickHandler as ClickCallback
import callback.ClickListenerImpl
import app.ui2.ViewStateHelper.getIconResId
import app.ui2.BindingAdapters.setVisible
import au.com.valdevan.domain.model.Action

class ActionItemBinding2 private constructor(
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(null as androidx.databinding.DataBindingComponent?, root, 0), ClickCallback {

    /**
     * mapBindings collects the layout's views into a four-slot array, which fills the root, icon,
     * title and arrow fields below.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, null))

    var actionModel: ActionListItem? = null
    val iconView: ImageView = bindings[1] as ImageView
    val titleView: TextView = bindings[2] as TextView
    val arrowView: ImageView = bindings[3] as ImageView
    /**
     * Bit 0x1 means setVariable swapped actionModel and bit 0x2 means a full invalidate. The -1
     * start value is overwritten by invalidateAll in init.
     */
    var dirtyFlags = -1L
    val rootLayout: LinearLayout = bindings[0] as LinearLayout
    val clickListener: ClickListenerImpl

    init {
        iconView.tag = null
        titleView.tag = null
        rootLayout.tag = null
        arrowView.tag = null
        setRootTag(root)
        clickListener = ClickListenerImpl(this, 1)
        invalidateAll()
    }

    /**
     * The model's onClick gets the current action only when the model, its action and the callback
     * are all non-null; otherwise the click does nothing.
     */
    override fun onClick(view: View, id: Int) {
        val model = actionModel
        if (model != null) {
            model.action?.let { model.onClick?.invoke(it) }
        }
    }

    override fun executeBindings() {
        val mask: Long
        // Taking and clearing the bits under the lock means a change made while views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            mask = dirtyFlags
            dirtyFlags = 0L
        }
        val model = actionModel
        var hasIcon = false
        val isOverflow: Boolean
        var action: Action? = null
        val label: String?
        val isListItem = mask and 3L
        if (isListItem != 0L) {
            if (model != null) {
                isOverflow = model.isOpenInNew
                action = model.action
            } else {
                action = null
                isOverflow = false
            }
            if (action != null) {
                label = action.displayName
                hasIcon = action.icon != null
            } else {
                label = null
            }
        } else {
            label = null
            isOverflow = false
        }
        if (isListItem != 0L) {
            if (action != null) {
                val iconResId = getIconResId(action)
                // A zero id leaves the previous image in place, while the icon's visibility still
                // follows whether action.icon is non-null.
                if (iconResId != 0) {
                    iconView.setImageResource(iconResId)
                }
            }
            setVisible(iconView, hasIcon)
            TextBindingAdapters.setTextOrGone(titleView, label)
            setVisible(arrowView, isOverflow)
        }
        // Only a full invalidate attaches the listener; swapping the model keeps it, and onClick
        // reads actionModel when the click happens.
        if ((mask and 2L) != 0L) {
            rootLayout.setOnClickListener(clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, which loses nothing, because bit 0x2 alone already
            // reruns every block in executeBindings.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled = true
        // Only variable id 1 is accepted; any other id returns false and leaves the model and
        // flags unchanged.
        if (1 == variableId) {
            actionModel = value as ActionListItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }
}
