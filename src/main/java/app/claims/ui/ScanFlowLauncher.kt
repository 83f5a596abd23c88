/*
 * Opens navigation from the nav host's NavController, which it looks up lazily through the
 * fragment manager that the provider returns. It navigates to the contact-us action for a given
 * screen and builds screen view models that share one scan state and receive this launcher, the
 * activity and the controller.
 */
package app.claims.ui

import androidx.navigation.NavController
import app.benefits.header.AnalyticsTracker
import app.benefits.header.NavigationHandler
import app.di.ComponentProvider2
import app.di.ContactUsNavAction
import app.navigation4.BaseNavigationActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen

class ScanFlowLauncher(
    private val activity: BaseNavigationActivity,
    private val analytics: AnalyticsTracker,
    private val webLinkNavigationHandler: NavigationHandler,
    val fragmentManagerProvider: ComponentProvider2
) {
    /**
     * This runs on first use, so the nav host fragment must already be in that fragment manager by
     * then; if it is missing, the cast to NavHostFragment throws.
     */
    @JvmField val viewModelLazy = lazy { ((fragmentManagerProvider.get() as FragmentManager).findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController }

    fun launchFrom(fromScreen: AnalyticsScreen) {
        (viewModelLazy.value as NavController).navigate(ContactUsNavAction(fromScreen))
    }

    /**
     * Builds the view model of a screen of the submit v3 flow over the flow's shared scan state.
     */
    fun create(scanViewModel: ScanViewModelState): ScanFlowViewModel =
        ScanFlowViewModel(this, activity, { viewModelLazy.value }, scanViewModel)
}
