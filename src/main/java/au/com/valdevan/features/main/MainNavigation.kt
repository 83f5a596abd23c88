package au.com.valdevan.features.main

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.valdevan.domain.model.Action

/**
 * What the main screen's fragments and its NavigationHandler ask of their host activity: moving
 * between the tab graphs, contacting the fund, tracking, and the screens' attach callbacks.
 */
interface MainNavigation {
    fun trackEvent(label: String, name: String?, parameters: Map<String, Any?>?)
    fun openDeepLink(link: String)
    fun openAccountSettings(section: String?)
    fun navigateTo(destinationId: Int, graphId: Int, args: Bundle? = null)
    fun navigateToDestination(graphId: Int, directions: NavDirections)
    fun navigateToPath(path: String)
    fun openScreen(name: String)
    fun openSupport()
    fun openAppStore(packageName: String, storeUrl: String?)
    fun openActionPage(action: Action, screen: String)
    fun openNewClaim()
    fun dialPhone()
    fun callUs(action: Action, screen: String)
    fun emailUs(title: String)
    fun refresh()
    fun onFragmentAttached()
    fun onDetailsScreenAttached()
}
