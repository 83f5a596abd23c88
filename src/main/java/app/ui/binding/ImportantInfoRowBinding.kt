/*
 * Binds one Action to a row whose root view is itself the TextView: the action's display name
 * becomes the text, and a tap hands the action to onClick. Each pass rebinds both from the current
 * item and callback, whichever bits are set.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import au.com.valdevan.domain.model.Action

/**
 * Row binding of important_info_layout: variable 1 is the row's action (its name is the row's text),
 * variable 2 the click that hands it on. Dirty bit 1 action, 2 click, 4 full rebind.
 */
class ImportantInfoRowBinding(root: View) : ViewDataBinding(null as androidx.databinding.DataBindingComponent?, root, 0) {
    val title: TextView = root as TextView
    var item: Action? = null
    var onClick: ((Action) -> Unit)? = null
    /**
     * Starts at 4, so the row reports a pending pass before any variable is set.
     */
    private var dirtyFlags = 4L

    init {
        title.tag = null
        setRootTag(root)
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        val action = item
        title.text = action?.displayName
        // The listener keeps the action read at bind time. With a null item or no callback, a tap
        // does nothing.
        title.setOnClickListener { action?.let { onClick?.invoke(it) } }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            1 -> item = value as Action?
            2 -> onClick = value as ((Action) -> Unit)?
            else -> return false
        }
        // Setting both variables before the first pass leaves 4 | 1 | 2 = 7.
        synchronized(this) { dirtyFlags = dirtyFlags or variableId.toLong() }
        requestRebind()
        return true
    }
}
