/*
 * Hides the soft keyboard for the view's window, and does nothing when the view is null or the
 * input method service is unavailable.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun hideKeyboard(view: View?) {
    val manager = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    if (view != null && manager != null) {
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
