/*
 * Logs one analytics event whenever the nav controller reaches one of six tab destinations, with a
 * distinct event name for each tab; any other destination logs nothing. The event fires on every
 * change to that destination, so navigating there from code is also recorded as a tab click.
 */
package app.navigation4

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity

class TabAnalyticsListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.nav_main_home -> {
                // Each event passes the activity as context and no screen.
                activity.analyticsTracker.trackEvent("main_home_tab_clicked", context = activity, screen = null)
            }
            R.id.nav_main_menu_medical -> {
                activity.analyticsTracker.trackEvent("main_health_tab_clicked", context = activity, screen = null)
            }
            R.id.nav_main_cover -> {
                activity.analyticsTracker.trackEvent("main_cover_tab_clicked", context = activity, screen = null)
            }
            R.id.nav_main_menu_show_reward -> {
                activity.analyticsTracker.trackEvent("main_reward_tab_clicked", context = activity, screen = null)
            }
            R.id.nav_main_menu_account -> {
                activity.analyticsTracker.trackEvent("main_profile_tab_clicked", context = activity, screen = null)
            }
            R.id.nav_main_menu_claims -> {
                activity.analyticsTracker.trackEvent("main_claims_tab_clicked", context = activity, screen = null)
            }
        }
    }
}
