/*
 * Adapts a no-argument action into a one-argument callback. Kind, fixed at construction, picks the
 * type p0 is cast to: ActionV2, DialogInterface, nullable DialogInterface for kind 7, or WebView
 * for any kind above 9 or below 0. A wrong argument type throws ClassCastException before the
 * action runs.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.webkit.WebView
import au.com.valdevan.domain.model.ActionV2

class ClickActionLambda(
    val action: () -> Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            p0 as ActionV2
            action()
            Unit
        }
        1 -> {
            p0 as DialogInterface
            action()
            Unit
        }
        2 -> {
            p0 as DialogInterface
            action()
            Unit
        }
        // Kind 3 skips the cast entirely and returns the action's own result instead of Unit.
        3 -> {
            action()
        }
        4 -> {
            p0 as ActionV2
            action()
            Unit
        }
        5 -> {
            p0 as DialogInterface
            action()
            Unit
        }
        6 -> {
            p0 as DialogInterface
            action()
            Unit
        }
        // Only this branch casts to a nullable type, so a null argument still runs the action.
        7 -> {
            p0 as DialogInterface?
            action()
            Unit
        }
        8 -> {
            p0 as ActionV2
            action()
            Unit
        }
        9 -> {
            p0 as DialogInterface
            action()
            Unit
        }
        else -> {
            p0 as WebView
            action()
            Unit
        }
    }
}
