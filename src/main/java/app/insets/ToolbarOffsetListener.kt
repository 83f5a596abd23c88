package app.insets

import android.app.Activity
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the top of the view by the status bar inset plus [toolbarHeight], and passes the insets on.
 */
class ToolbarOffsetListener(private val toolbarHeight: Int, private val activity: Activity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        view.setPadding(view.paddingLeft, top + toolbarHeight, view.paddingRight, view.paddingBottom)
        return insets
    }
}
