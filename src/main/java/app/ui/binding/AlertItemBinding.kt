/*
 * Binds an Alert model onto a card row and forwards card taps to a ViewBinder. The constructor
 * receives the row's views from the array that mapBindings builds from the root view. setAlert and
 * setVariable store a value, set a bit in dirtyFlags and request a rebind. executeBindings later
 * takes a copy of the flags and clears them under the lock, then reads the body, showChevron and
 * the AlertType resources and writes them to the views. A tap reaches onClick through callback3,
 * which calls handler.update with the alert's action only when both the handler and the alert are
 * set.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.adapter.text.TextBindingAdapters
import app.benefits.header.ViewBinder
import callback.ClickHandler
import callback.ClickListenerImpl as ClickListener
import androidx.core.content.ContextCompat
import app.ui2.*
import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.alert.AlertType
import com.google.android.material.card.MaterialCardView

/**
 * The indices in os must match the mapped layout: 0 is the card, 1 the include container, 2 the
 * leading icon, 3 the body text, and 4 and 5 the trailing images.
 */
class AlertItemBinding private constructor(
    view: View,
    os: Array<Any?>
) : ViewDataBinding(null as androidx.databinding.DataBindingComponent?, view, 0), ClickHandler {
    @JvmField
    val alertAlertBodyView0: TextView
    @JvmField
    val alertItemCard: MaterialCardView
    @JvmField
    val alertItemImageTrailingView1: ImageView
    @JvmField
    val alertItemImageTrailingView2Porting: ImageView
    @JvmField
    val alertItemViewLeadingIcon: ImageView
    @JvmField
    val includeAlert: LinearLayout

    @JvmField
    var alertItemHandler: ViewBinder? = null
    /**
     * Starts at -1 so every bit is set, but invalidateAll at the end of init replaces it with
     * exactly 0x4.
     */
    @JvmField
    var dirtyFlags: Long = -1L
    @JvmField
    var alertItemAlert: Alert? = null

    @JvmField
    val callback3: ClickListener

    init {
        this.alertAlertBodyView0 = os[3] as TextView
        this.alertAlertBodyView0
            .setTag(null)
        this.alertItemCard = os[0] as MaterialCardView
        this.alertItemCard
            .setTag(null)
        this.alertItemImageTrailingView1 = os[4] as ImageView
        this.alertItemImageTrailingView1
            .setTag(null)
        this.alertItemImageTrailingView2Porting = os[5] as ImageView
        this.alertItemImageTrailingView2Porting
            .setTag(null)
        this.alertItemViewLeadingIcon = os[2] as ImageView
        this.alertItemViewLeadingIcon
            .setTag(null)
        this.includeAlert = os[1] as LinearLayout
        this.includeAlert
            .setTag(null)
        setRootTag(view)
        // listeners
        this.callback3 = ClickListener(this, 1)
        // Runs last so callback3 and every view field are assigned before a rebind can read them.
        invalidateAll()
    }

    /**
     * Maps 6 views with no included layouts and no id lookup table.
     */
    constructor(view: View) : this(
        view,
        mapBindings(
            null, view, 6, null, null
        )
    )

    /**
     * Goes through setVariable with id 15, which stores the handler and ORs bit 0x1.
     */
    fun setActionHandler(handler: ViewBinder?) {
        setVariable(15, handler)
    }

    /**
     * Views only change on the next executeBindings; the 0x2 bit makes that pass handle the alert.
     */
    fun setAlert(alert: Alert?) {
        this.alertItemAlert = alert
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        super.notifyPropertyChanged(4)
        super.requestRebind()
    }

    override fun executeBindings() {
        var alertShowChevronJavaLangBooleanFalseBoolean = false
        var alertTypeIconColorUtilsColorInt = 0
        var alertTypeIconRUtilsDrawableRes = 0
        var alertTypeChevronColorUtilsColorInt = 0
        var alertBody: String? = null
        var alertTypeBackgroundRUtilsDrawableRes = 0
        var dirtyFlagsLocal: Long
        // Copying and clearing in one locked step means a setter that runs after this block sets a
        // bit the next pass will see, so no change is lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val alertVar = alertItemAlert
        var alertTypeTextColorUtilsColorInt = 0
        // 0x2: alert changed, 0x4: full rebind
        if ((dirtyFlagsLocal and 0x6L) != 0L) {
            // With a null alert every local keeps its default: false for the chevron, null for the
            // body and 0 for each resource.
            if (alertVar != null) {
                alertShowChevronJavaLangBooleanFalseBoolean = alertVar.showChevron
                alertBody = alertVar.body
            }
            if (alertVar != null) {
                val alertType: AlertType? = alertVar.type
                // A null type leaves all five resources at 0, so the stroke and background steps
                // below are skipped while the text color, tints and icon receive 0.
                if (alertType != null) {
                    alertTypeBackgroundRUtilsDrawableRes = alertType.backgroundRes
                    alertTypeTextColorUtilsColorInt = alertType.textColorRes
                    alertTypeIconColorUtilsColorInt = alertType.iconColorRes
                    alertTypeIconRUtilsDrawableRes = alertType.iconRes
                    alertTypeChevronColorUtilsColorInt = alertType.chevronColorRes
                }
            }
        }
        if ((dirtyFlagsLocal and 0x6L) != 0L) {
            TextBindingAdapters.setText(alertAlertBodyView0, alertBody)
            alertAlertBodyView0.setTextColorRes(alertTypeTextColorUtilsColorInt)
            // 0 is not a resource id that ContextCompat.getColor can resolve, so the card keeps
            // whatever stroke color it already had.
            if (alertTypeIconColorUtilsColorInt != 0) {
                alertItemCard.setStrokeColor(
                    ContextCompat.getColor(alertItemCard.context, alertTypeIconColorUtilsColorInt)
                )
            }
            alertItemCard.setOnClickListener(callback3)
            // setOnClickListener makes the view clickable, so this line must come after it; a card
            // with showChevron false then ignores taps.
            alertItemCard.isClickable = alertShowChevronJavaLangBooleanFalseBoolean
            alertItemImageTrailingView1.setTintColor(alertTypeChevronColorUtilsColorInt)
            alertItemImageTrailingView1.setVisible(alertShowChevronJavaLangBooleanFalseBoolean)
            alertItemImageTrailingView2Porting.setTintColor(alertTypeChevronColorUtilsColorInt)
            alertItemViewLeadingIcon.setImageResourceIfSet(alertTypeIconRUtilsDrawableRes)
            alertItemViewLeadingIcon.setTintColor(alertTypeIconColorUtilsColorInt)
            // Same zero guard: without a type the container keeps its earlier background.
            if (alertTypeBackgroundRUtilsDrawableRes != 0) {
                includeAlert.setBackgroundResource(alertTypeBackgroundRUtilsDrawableRes)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * Assigns 0x4 rather than ORing, so earlier bits are dropped; 0x4 alone still drives the whole
     * view block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    /**
     * Nothing observable is registered, so field changes never trigger a rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int
    ): Boolean {
        return false
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        var variableSet = true
        // Id 4 is the alert and 15 the handler; any other id returns false so the caller knows it
        // was not taken.
        if (4 == variableId) {
            setAlert(variable as Alert?)
        } else if (15 == variableId) {
            this.alertItemHandler = variable as ViewBinder?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            super.notifyPropertyChanged(15)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onClick(view: View, sourceId: Int) {
        // Both values are read at tap time, so a handler set after the last rebind is still used.
        val handler = this.alertItemHandler
        val alert = this.alertItemAlert
        if (handler != null && alert != null) {
            handler.update(alert.action)
        }
    }
}
