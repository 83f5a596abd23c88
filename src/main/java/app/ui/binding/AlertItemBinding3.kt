/*
 * Binds one Alert to an alert card and forwards taps on that card to a handler. Setting alert or
 * actionHandler marks a dirty bit and requests a rebind. executeBindings then reads and clears the
 * bits under the lock and copies the alert's texts, visibility flags and its AlertType's colour,
 * icon and background resources onto the mapped views. Only the alert bit or the invalidateAll bit
 * redraws anything; the handler is read only when the card is tapped, through mCallback6 into
 * onClick.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.adapter.text.TextBindingAdapters
import app.benefits.header.ViewBinder as CardClickListener
import callback.ClickHandler as Generated
import callback.ClickListenerImpl as OnClickListener
import app.ui2.BindingAdapters
import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.alert.AlertType
import com.google.android.material.card.MaterialCardView

/**
 * The eight-slot bindings array holds card 0, container 1, icon 2, titleView 3, spacer 4,
 * description 5, chevron 6 and image2 7.
 */
class AlertItemBinding3 private constructor(root: View, bindings: Array<Any?>) : ViewDataBinding(null as androidx.databinding.DataBindingComponent?, root, 0), Generated {
    var alert: Alert? = null
        set(alert) {
            field = alert
            synchronized(this) {
                // Bit 0x1 marks the alert as changed; executeBindings acts on it through mask 0x5.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(4)
            requestRebind()
        }
    var actionHandler: CardClickListener? = null
        set(actionHandler) {
            field = actionHandler
            synchronized(this) {
                // Bit 0x2 lies outside mask 0x5, so a new handler alone redraws nothing; onClick
                // reads this field at tap time instead.
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(15)
            requestRebind()
        }
    val description: TextView = bindings[5] as TextView
    val titleView: TextView = bindings[3] as TextView
    val chevron: ImageView = bindings[6] as ImageView
    val image2: ImageView = bindings[7] as ImageView
    val icon: ImageView = bindings[2] as ImageView
    val container: LinearLayout = bindings[1] as LinearLayout
    /**
     * Every bit is set until init calls invalidateAll, which replaces the value with 4.
     */
    var mDirtyFlags: Long = -1L
    val card: MaterialCardView
    val spacer: View
    val mCallback6: OnClickListener

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 8, null, null))

    override fun executeBindings() {
        // Reading and zeroing in one locked step means a setter running meanwhile re-marks its bit
        // for the next pass instead of losing it.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val alert = this.alert
        // With a null alert or a null type these defaults stay: texts null, all three visibility
        // flags false and every resource id 0.
        var type: AlertType? = null
        var body: String? = null
        var textColorRes = 0
        var title: String? = null
        var showTitle = false
        var showChevron = false
        var showBody = false
        var iconRes = 0
        var iconColorRes = 0
        var chevronColorRes = 0
        var backgroundRes = 0
        var showMarginInBetweenTitleAndBody = false
        // Mask 0x5 joins the alert bit 0x1 and the invalidateAll bit 0x4; flags of 0x2 from a
        // handler change give 0x2 and 0x5 = 0, so both blocks are skipped.
        if ((dirtyFlags and 0x5L) != 0L) {
            if (alert != null) {
                showTitle = alert.showTitle
                showBody = alert.showBody
                body = alert.body
                showChevron = alert.showChevron
                showMarginInBetweenTitleAndBody = alert.showMarginInBetweenTitleAndBody
                type = alert.type
                title = alert.title
            }
            if (type != null) {
                backgroundRes = type.backgroundRes
                iconRes = type.iconRes
                textColorRes = type.textColorRes
                iconColorRes = type.iconColorRes
                chevronColorRes = type.chevronColorRes
            }
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            TextBindingAdapters.setText(description, body)
            BindingAdapters.setTextColorResource(description, textColorRes)
            BindingAdapters.setVisible(description, showBody)
            TextBindingAdapters.setText(titleView, title)
            BindingAdapters.setTextColorResource(titleView, textColorRes)
            BindingAdapters.setVisible(titleView, showTitle)
            BindingAdapters.setTintColorResource(chevron, chevronColorRes)
            BindingAdapters.setVisible(chevron, showChevron)
            BindingAdapters.setTintColorResource(image2, chevronColorRes)
            BindingAdapters.setImageResourceIfSet(icon, iconRes)
            BindingAdapters.setTintColorResource(icon, iconColorRes)
            // A zero background id leaves the container's current background in place.
            if (backgroundRes != 0) {
                container.setBackgroundResource(backgroundRes)
            }
            // The listener goes on before isClickable is assigned because View.setOnClickListener
            // makes a view clickable; the next line then overrides that with showChevron.
            card.setOnClickListener(mCallback6)
            // Only alerts with a chevron react to taps
            card.isClickable = showChevron
            BindingAdapters.setVisible(spacer, showMarginInBetweenTitleAndBody)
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
            // Bit 4 alone passes the 0x5 mask, so the next pass redraws every view from the
            // current alert.
            mDirtyFlags = 4L
        }
        requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        return false
    }
    /**
     * sourceId is not read; nothing happens unless both a handler and an alert are set when the
     * tap arrives.
     */
    override fun onClick(v: View, sourceId: Int) {
        val actionHandler = this.actionHandler
        val alert = this.alert
        if (actionHandler != null && alert != null) {
            actionHandler.update(alert.action)
        }
    }
    override fun setVariable(variableId: Int, localFieldObj: Any?): Boolean {
        // Id 4 is the alert and 15 the handler; any other id returns false, and a value of the
        // wrong type makes the cast throw.
        if (4 == variableId) {
            alert = localFieldObj as Alert?
        } else {
            if (15 != variableId) {
                return false
            }
            actionHandler = localFieldObj as CardClickListener?
        }
        return true
    }
    init {
        description.tag = null
        titleView.tag = null
        chevron.tag = null
        image2.tag = null
        icon.tag = null
        container.tag = null
        card = bindings[0] as MaterialCardView
        card.tag = null
        spacer = bindings[4] as View
        spacer.tag = null
        setRootTag(root)
        // The id 1 passed here comes back to onClick as sourceId.
        mCallback6 = OnClickListener(this, 1)
        invalidateAll()
    }
}
