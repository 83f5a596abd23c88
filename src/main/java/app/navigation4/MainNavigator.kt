package app.navigation4

import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action

/** The main screen's navigation, as the screens hosted by MainActivity reach it. */
interface MainNavigator {
    fun navigateToModalFrom(screen: AnalyticsScreen)

    fun handleMenuAction(action: Action, screen: AnalyticsScreen?)

    fun navigate(destination: Int)
}
