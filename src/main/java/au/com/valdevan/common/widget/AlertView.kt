/*
 * Shows a dismissible alert banner whose look depends on an alert type and a size. The view
 * inflates its own layout when it is created. configure, called either as a member or as a static
 * for Java callers, sets the background, icon, tints, title and detail text from its arguments. It
 * finds each child through cachedView, so repeated calls skip findViewById.
 */
package au.com.valdevan.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import au.com.valdevan.R

import app.common.ui.extensions.BulletFormatBinder
import app.ui2.setTintColorResource

class AlertView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    enum class AlertType {
        INFO, NOTICE, ERROR, SUCCESS
    }

    enum class AlertSize {
        SMALL, MEDIUM
    }

    fun configure(header: String?, detailString: String, type: AlertType, size: AlertSize, showClose: Boolean,
                  closeAction: (() -> Unit)? = null) =
        AlertView.configure(this, header, detailString, type, size, showClose, closeAction)

    companion object {
        @JvmStatic
        fun configure(
            view: AlertView,
            header: String?,
            detailString: String,
            type: AlertType,
            size: AlertSize,
            showClose: Boolean,
            closeAction: (() -> Unit)? = null
        ) {
            // Each type maps to a background drawable, a text colour resource and an icon, in that
            // order; the colour resource is resolved for the text and passed as-is for tinting.
            var (background, textColour, icon) = when (type) {
                AlertType.INFO -> Triple(R.drawable.alert_info_background, R.color.alertInfoText, R.drawable.ic_info)
                AlertType.NOTICE -> Triple(R.drawable.alert_warning_background, R.color.alertWarningText, R.drawable.ic_warning)
                AlertType.ERROR -> Triple(R.drawable.alert_error_background, R.color.alertErrorText, R.drawable.ic_error)
                AlertType.SUCCESS -> Triple(R.drawable.alert_success_background, R.color.alertSuccessText, R.drawable.ic_success)
            }
            (view.cachedView(R.id.alertTitle) as TextView).run {
                // SMALL hides the title entirely, so the header is still set below but not shown.
                visibility = when (size) {
                    AlertSize.SMALL -> View.GONE
                    AlertSize.MEDIUM -> View.VISIBLE
                }
            }
            val textColor = view.context.getColor(textColour)
            (view.cachedView(R.id.iconImage) as ImageView).run {
                setImageResource(icon)
            }
            (view.cachedView(R.id.chevronImage) as ImageView).run {
                setTintColorResource(textColour)
            }
            (view.cachedView(R.id.closeIcon) as ImageView).run {
                setTintColorResource(textColour)
                visibility = if (showClose) View.VISIBLE else View.GONE
                // Tapping close hides this whole alert first and then runs closeAction, which may
                // be null.
                setOnClickListener {
                    view.visibility = View.GONE
                    closeAction?.invoke()
                }
            }
            (view.cachedView(R.id.alertTitle) as TextView).run {
                setTextColor(textColor)
                // A null header clears any title left from an earlier configure.
                text = header ?: ""
            }
            (view.cachedView(R.id.alertDetail) as TextView).run {
                setTextColor(textColor)
                BulletFormatBinder(view.context, textColour).run(this, detailString)
            }
            view.setBackgroundResource(background)
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun cachedView(id: Int): View? {
        // The map is created on the first lookup; an id that is not found stores null, which the
        // ?: treats as a miss, so that lookup repeats on every call.
        if (viewCache == null) viewCache = HashMap()
        return viewCache!![id] ?: findViewById<View>(id).also {
            viewCache!![id] = it
        }
    }

    init {
        // Inflating in init puts the child views in place before any configure call can look them
        // up.
        inflate(context, R.layout.custom_alert, this)
        setClipToPadding(false)
    }
}
