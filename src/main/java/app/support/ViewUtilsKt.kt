/*
 * View helpers: clear selection on a group's other children, hide the soft keyboard, and attach a
 * SafeClickListener.
 */
package app.support

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import app.click.SafeClickListener

const val INITIAL_INDEX = 0

fun ViewGroup.deselectOtherChildren(view: ImageView) {
    // The comparison keeps every child except the given view. For example, with four children
    // including view, the other three are deselected; view's own state is left as is.
    val others = (INITIAL_INDEX until childCount).map { getChildAt(it) }.filter { view != it }
    others.forEach { it.isSelected = false }
}

fun View.hideKeyboard() {
    // A view that is not attached has no window token, so nothing happens.
    windowToken?.let {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(it, INITIAL_INDEX)
    }
}

fun Button.setSafeClickListener(onSafeClick: (View) -> Unit) {
    // The given lambda runs only through SafeClickListener, never directly.
    setOnClickListener(SafeClickListener(onSafeClick))
}
