/*
 * Binds an AlertComponent and an action handler onto an alert card. The alert view shows the first
 * alert, a text view shows the count, and the card's group visibility follows the show-all flag.
 * Each setter ORs its own dirty bit (1 for the handler, 2 for the alert) and requests a rebind.
 * invalidateAll sets bit 4, which executeBindings treats as both.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.adapter.text.TextBindingAdapters
import app.benefits.header.ViewBinder
import app.support.bindAlert
import app.ui2.setGroupVisible
import au.com.valdevan.common.AlertComposeView
import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.feed.AlertComponent
import com.google.android.material.card.MaterialCardView

class AlertCardBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>
) : AlertCardBinding(null, root, bindings[1] as AlertComposeView, bindings[2] as MaterialCardView) {

    /**
     * Maps 5 views. viewsWithIds places the view with id feed_alert_label at index 4.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewsWithIds))

    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val alertCount: TextView

    init {
        // Checks that the binding at index 4 is a TextView.
        bindings[4] as TextView
        alertView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        alertCount = bindings[3] as TextView
        alertCount.tag = null
        cardView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val handler = mActionListener
        val alert = mAlert
        // Bit 4 falls in both masks, so invalidateAll's 4 rebinds both the handler and the alert.
        // setAlert alone (2) gives handlerFlags 0 and alertFlags 2.
        val handlerFlags = 5L and flags
        val alertFlags = flags and 6L
        val firstAlert: Alert?
        val showAllAlertsButton: Boolean
        val countText: String?
        if (alertFlags != 0L && alert != null) {
            firstAlert = alert.firstAlert
            showAllAlertsButton = alert.showAllAlertsButton
            countText = alert.alertCount
        } else {
            firstAlert = null
            showAllAlertsButton = false
            countText = null
        }

        if (alertFlags != 0L) {
            alertView.bindAlert(firstAlert)

            TextBindingAdapters.bindText(alertCount, countText)

            cardView.setGroupVisible(showAllAlertsButton)
        }

        if (handlerFlags != 0L) {
            val view = alertView
            // A null handler clears the previously set action.
            view.onHandleAction = if (handler != null) handler::update else null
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
            // Replaces any earlier bits, because 4 alone matches both masks in executeBindings.
            dirtyFlags = 4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    /**
     * 15 selects the action listener and 34 the alert. Other ids return false without changing
     * state.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (15 == variableId) {
            setActionListener(value as ViewBinder?)
        } else {
            if (34 != variableId) {
                return false
            }
            setAlert(value as AlertComponent?)
        }
        return true
    }

    override fun setActionListener(handler: ViewBinder?) {
        this.mActionListener = handler
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        notifyPropertyChanged(15)
        requestRebind()
    }

    override fun setAlert(alert: AlertComponent?) {
        this.mAlert = alert
        // ORs bit 2 so a pending handler bit is not lost.
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        notifyPropertyChanged(34)
        requestRebind()
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            // Index 4 matches the TextView that init only type-checks and does not store.
            viewsWithIds.put(R.id.feed_alert_label, 4)
        }
    }
}
