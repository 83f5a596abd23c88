package handlers

import android.view.View
import androidx.activity.ComponentActivity

/**
 * The navigation icon of a toolbar: goes back, as the back button does. Both kinds (the screen's
 * own toolbar and a detail layout's toolbar) go back the same way.
 */
class NavigationClickHandler(val activity: ComponentActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
