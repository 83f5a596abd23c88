package extensions

import androidx.core.view.isVisible
import app.navigation4.MainNavigator
import au.com.valdevan.features.main.MainActivity

/** Hides the main activity's activity view. */
fun MainNavigator.hideActivityView() {
    (this as MainActivity).mainActivityBinding.activityView.isVisible = false
}
