/*
 * Snackbar behavior whose canSwipeDismissView always returns false, so users can't swipe the bar
 * away.
 */
package au.com.valdevan.common.widget

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

class NoSwipeBehavior : BaseTransientBottomBar.Behavior() {

    override fun canSwipeDismissView(view: View): Boolean {
        return false
    }
}
