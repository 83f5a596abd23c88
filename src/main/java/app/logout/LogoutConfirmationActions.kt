/*
 * Turns an integer action code into the logout confirmation screen's response when this (Unit) ->
 * Unit callback fires: code 0 logs out, code 1 closes the screen, and any other code switches the
 * navigator's mode. The activity's tracker and navigator are read only at call time.
 */
package app.logout

import app.priterix.trackEvent
import au.com.valdevan.BaseApplication
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.authentication.ui.logout.LogoutConfirmationActivity

class LogoutConfirmationActions(
    private val activity: LogoutConfirmationActivity,
    private val action: Int
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        when (action) {
            0 -> {
                activity.analyticsTracker.trackEvent(
                    "profile_logout_clicked",
                    activity = activity,
                    screen = AnalyticsScreen.PROFILE
                )
                val navigatorVar = activity.authFlowScreenNavigator
                // Throws ClassCastException if the navigator's app interface is not a
                // BaseApplication, and then no logout starts.
                val baseApp = (navigatorVar.appInterface as BaseApplication)
                baseApp.logoutOnError(null, true)
            }

            1 -> {
                activity.finish()
            }

            else -> {
                val navigatorVar2 = activity.authFlowScreenNavigator
                navigatorVar2.postMode(true)
            }
        }
    }
}
