package app.click

import android.os.SystemClock
import android.view.View

/** A click listener that passes on one click and drops the clicks that follow it within a second. */
class SafeClickListener(private val onSafeClick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < 1000L) return
        lastClickTime = now
        onSafeClick(v)
    }
}
