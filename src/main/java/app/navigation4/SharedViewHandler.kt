package app.navigation4

import android.view.View
import au.com.valdevan.features.main.MainActivity

/**
 * The main screen's handler of clicked shared views (MainActivityClickListener's kinds 0 and 2 and above):
 * the clicked view is recorded among the activity's shared elements, whose alpha BaseInsetsActivity
 * restores on resume.
 */
class SharedViewHandler(private val activity: MainActivity) {
    fun onSharedViewClicked(view: View) {
        activity.sharedElements.add(view)
    }
}
