package io.sentry

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * The app's snackbar helper, which the shrinker moved into this package: shows a message over a
 * view of the screen, with an optional action and anchor.
 */
class m1_2(val buildInfo: Any?) {

    fun G(message: String, view: View, duration: Int = Snackbar.LENGTH_LONG, anchor: View? = null) {
        val snackbar = Snackbar.make(view, message, duration)
        if (anchor != null) snackbar.setAnchorView(anchor)
        snackbar.show()
    }

    /** Shows [message] over [view] for the long duration, with no action or anchor. */
    fun showMessage(message: String, view: View) = G(message, view)

    /** Runs onAction when the action is tapped, onDismissed when the bar goes away otherwise. */
    fun F(messageRes: Int, actionRes: Int, view: View, duration: Int, onAction: Function0<Unit>, anchor: View?, onDismissed: Function0<Unit>?) {
        val snackbar = Snackbar.make(view, messageRes, duration)
        snackbar.setAction(actionRes) { onAction() }
        if (anchor != null) snackbar.setAnchorView(anchor)
        if (onDismissed != null) {
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    if (event != DISMISS_EVENT_ACTION) onDismissed()
                }
            })
        }
        snackbar.show()
    }

    companion object {
        // The callers' default masks only stand for the values they pass (0 is LENGTH_LONG, null).
        @JvmStatic
        fun G(helper: m1_2, message: String, view: View, duration: Int, anchor: View?, defaults: Int) =
            helper.G(message, view, duration, anchor)

        @JvmStatic
        fun F(helper: m1_2, messageRes: Int, actionRes: Int, view: View, duration: Int, onAction: Function0<Unit>, anchor: View?, onDismissed: Function0<Unit>?, flag: Boolean, defaults: Int) =
            helper.F(messageRes, actionRes, view, duration, onAction, anchor, onDismissed)
    }
}
