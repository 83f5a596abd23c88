package extensions

import androidx.core.view.isVisible
import app.navigation4.MainNavigator
import au.com.valdevan.features.main.MainActivity

/** Hides the main activity's activity view unless the activity is active (as the first commit's ClaimScreens.hideActivityView). */
fun MainNavigator.hideActivityView() {
    val mainActivity = this as MainActivity
    if (!mainActivity.isActive()) {
        mainActivity.mainActivityBinding.activityView.isVisible = false
    }
}
