/*
 * Handles touches on the GST update screen, picking its behaviour by the constructor integer.
 * Value 0 watches the ABN field for a tap on its end drawable and raises ICON_TAPPED. Any other
 * value treats the second argument as a TapHandler and refreshes it on each finger lift.
 */
package app.gst

import android.view.MotionEvent
import android.view.View
import app.widget.TapHandler
import au.com.valdevan.features.gst.GstUpdateFragment

class TouchListener(private val touchListenerResId: Int, private val gstUpdateFragment: Any?) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (touchListenerResId) {
            0 -> {
                return onAbnFieldTouch(view, event)
            }
            else -> {
                return onTapTargetTouch(view, event)
            }
        }
    }

    private fun onTapTargetTouch(view: View?, event: MotionEvent?): Boolean {
        val target = gstUpdateFragment as TapHandler
        if (event?.action == MotionEvent.ACTION_UP) {
            val elapsed = System.currentTimeMillis() - target.lastTime
            // A lift more than 300 ms after the previous one, or with a negative gap, clears flag
            // before refresh. Within 300 ms, flag keeps the true value the previous lift left.
            if (elapsed !in 0L..300L) {
                target.flag = false
            }
            target.refresh()
            target.flag = true
            target.lastTime = System.currentTimeMillis()
        }
        return false
    }

    private fun onAbnFieldTouch(view: View?, event: MotionEvent?): Boolean {
        view?.performClick()
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                gstUpdateFragment as GstUpdateFragment
                val abnEditText = gstUpdateFragment.binding!!.usernameInput
                val x = event.rawX
                // Touch landed on the end compound drawable
                if (x >= abnEditText.right - abnEditText.compoundDrawables[2].bounds
                        .width()
                ) {
                    gstUpdateFragment.viewModel._contactEvent.postValue(AbnEvent.ICON_TAPPED)

                    return true
                }
                return false
            }
            else -> {
                return false
            }
        }
    }

}
