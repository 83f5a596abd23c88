package banner

import android.view.MotionEvent
import android.view.View
import app.support.hideKeyboard

/**
 * Listens to touch events in a View and manages event behaviour accordingly.
 *
 * @param mode - The listener mode
 */
internal class ViewTouchListener(
    private val mode: Int // 0 - ignoreDefaultEvents, any other value - dismissKeyboard on move
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (mode) {
            // Consuming every event stops the view's own touch handling, such as scrolling.
            MODE_IGNORE_DEFAULT_BEHAVIOUR -> true
            else -> {
                if (event != null && event.action == MotionEvent.ACTION_MOVE) {
                    v!!.hideKeyboard()
                }
                // Throws if v is null. It runs for every event, not only ACTION_UP. Returning
                // false lets the view still handle the event.
                v!!.performClick()

                false
            }
        }
    }

    companion object {
        const val MODE_IGNORE_DEFAULT_BEHAVIOUR = 0
    }
}
