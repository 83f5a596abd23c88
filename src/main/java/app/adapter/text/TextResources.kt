package app.adapter.text

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/** Sets the text of [resId], and hides the view when there is none (0). */
fun TextView.setTextOrGone(@StringRes resId: Int) {
    if (resId != 0) setText(resId)
    visibility = if (resId == 0) View.GONE else View.VISIBLE
}
