package au.com.valdevan.features.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController
import app.account.menu.HomeNavigator
import app.auth0.IncludedLayouts
import app.benefits.header.AuthRequest
import app.claim.ComponentActivityBase
import app.config.AuthConfigReader
import app.config.CapabilityCacheHolder
import app.feed.ui.MainScreenNavigationHandler
import app.internal.CompositeHandler
import app.navigation4.DeepLinkRouter
import app.navigation4.MainActivityProvider
import app.navigation4.MainNavigator
import app.navigation4.TabAnalyticsListener
import app.priterix.PriteRixStore
import app.ui.NfcAvailability
import app.ui.binding.MainDrawerBinding
import au.com.valdevan.R
import au.com.valdevan.features.mycover.studentextension.ExtendCoverPreferences
import com.google.android.material.navigation.NavigationBarView

/**
 * The launcher activity: it hosts the main navigation graph (nav_host_fragment_container), with the
 * bottom navigation bar or, on large screens, the drawer, and routes deep links and actions.
 * Its fields are set by ActivityMembersInjector before onCreate.
 */
class MainActivity : ComponentActivityBase(5), MainNavigator {

    companion object {
        /** Read by many callers; nothing in the first commit sets it. */
        @JvmField
        var isActive = false
    }

    lateinit var nfcHelper: NfcAvailability
    lateinit var extendCoverPersistence: ExtendCoverPreferences
    lateinit var whatsNewPersistence: CompositeHandler
    lateinit var callbackService: IncludedLayouts
    lateinit var json: kotlinx.serialization.json.Json
    lateinit var priteRixPersistence: PriteRixStore
    lateinit var authConfigProvider: AuthConfigReader
    lateinit var navigationTracker: HomeNavigator
    lateinit var oneLinkHelper: AuthRequest
    lateinit var mainScreenNavigationHandler: MainScreenNavigationHandler
    lateinit var notificationCapabilityProvider: CapabilityCacheHolder
    lateinit var navigationHandler: app.benefits.header.NavigationHandler
    lateinit var deepLinkRouter: DeepLinkRouter

    val navController: NavController by lazy { MainActivityProvider(this, 0).invoke() as NavController }
    val mainActivityBinding: MainDrawerBinding by lazy { MainActivityProvider(this, 4).invoke() as MainDrawerBinding }
    val isNavRailEnabled: Boolean by lazy { isLargeScreen }

    /** The shared-element views whose alpha BaseInsetsActivity restores on resume. */
    val sharedElements get() = pendingViews

    fun mainNavController(): NavController = navController

    fun isActive(): Boolean = isActive

    fun bottomNavigationView(): NavigationBarView? = navigationBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityBinding.navigationView.setupWithNavController(navController)
        // The layout is set by the binding above, so the nav host exists when the graph is set.
        navController.setGraph(R.navigation.main_nav_graph)
        mainActivityBinding.navigationView.setNavigationItemSelectedListener(app.navigation4.MainActivityMenuListener(this))
        navController.addOnDestinationChangedListener(TabAnalyticsListener(this))
    }

    /** Navigates to destination inside the graph graphId of the main navigation. */
    fun navigateToDestination(destination: Int, graphId: Int, args: Bundle?) {
        bottomNavigationView()?.selectedItemId = graphId
        navController.navigate(destination, args)
    }

    fun setNavigationItemVisible(itemId: Int, visible: Boolean) {
        bottomNavigationView()?.menu?.findItem(itemId)?.isVisible = visible
        mainActivityBinding.navigationView.menu.findItem(itemId)?.isVisible = visible
    }

    fun setMenuItemVisible(itemId: Int, visible: Boolean) {
        mainActivityBinding.navigationView.menu.findItem(itemId)?.isVisible = visible
    }

    fun getSharedViewModelStoreOwner(): ViewModelStoreOwner = this
}
