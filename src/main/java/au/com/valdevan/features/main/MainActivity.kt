package au.com.valdevan.features.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.ui.setupWithNavController
import app.account.menu.HomeNavigator
import app.auth.flow.RefreshLambda
import app.auth.flow.fetchPreferences
import app.ui2.launchSafely
import app.auth0.IncludedLayouts
import app.benefits.header.AuthRequest
import app.claim.ComponentActivityBase
import app.config.AuthConfigReader
import app.config.NotificationCapabilityProvider
import app.di.ContactUsDirections
import app.feed.ui.MainScreenNavigationHandler
import app.mobile.core.features.whatsnew.WhatsNewPersistence
import app.navigation4.ActivityResultObserver
import app.navigation4.DeepLinkRouter
import app.navigation4.MainActivityProvider
import app.navigation4.MainNavigator
import app.navigation4.TabAnalyticsListener
import app.priterix.PriteRixStore
import app.ui.NfcAvailability
import app.ui.binding.MainDrawerBinding
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailActivity
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import au.com.valdevan.features.mycover.studentextension.ExtendCoverPreferences
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.launch

/**
 * The launcher activity: it hosts the main navigation graph (nav_host_fragment_container), with the
 * bottom navigation bar or, on large screens, the drawer, and routes deep links and actions.
 * Its fields are set by ActivityMembersInjector before onCreate.
 */
class MainActivity : ComponentActivityBase(5), MainNavigator, MainNavigation, au.com.valdevan.common.WebLinkNavigation,
    au.com.valdevan.features.contactus.ui.ContactUsNavigation {

    /** The out-of-hours dialog's alternative (the alt menu field's raw value, an email address) is sent as an email. */
    override fun handleAction(actionData: String) = sendEmail(actionData)

    companion object {
        /** True while a MainActivity exists (from onCreate to onDestroy). */
        @JvmField
        var isActive = false
    }

    lateinit var nfcHelper: NfcAvailability
    lateinit var extendCoverPersistence: ExtendCoverPreferences
    lateinit var whatsNewPersistence: WhatsNewPersistence
    lateinit var callbackService: IncludedLayouts
    lateinit var json: kotlinx.serialization.json.Json
    lateinit var priteRixPersistence: PriteRixStore
    lateinit var authConfigProvider: AuthConfigReader
    lateinit var accountNavigationHandler: HomeNavigator
    lateinit var oneLinkHelper: AuthRequest
    lateinit var mainScreenNavigationHandler: MainScreenNavigationHandler
    lateinit var notificationCapabilityProvider: NotificationCapabilityProvider

    val deepLinkRouter: DeepLinkRouter by lazy {
        DeepLinkRouter(this, navigationHandler, this, memberRepository, featureFlagStore, nfcHelper,
            callbackService, json, MainActivityProvider(this, 1)() as Boolean, priteRixPersistence,
            mainScreenNavigationHandler, globalNavigationHandler, authentication, notificationCapabilityProvider)
    }

    val navController: NavController by lazy { MainActivityProvider(this, 0).invoke() as NavController }
    val mainActivityBinding: MainDrawerBinding by lazy { MainActivityProvider(this, 4).invoke() as MainDrawerBinding }
    val isNavRailEnabled: Boolean by lazy { isLargeScreen }

    /** The shared-element views whose alpha BaseInsetsActivity restores on resume. */
    val sharedElements get() = pendingViews

    fun mainNavController(): NavController = navController

    /** Opens the links of the hosted screens (e.g. add payment's disclaimer) in a browser tab. */
    override fun openWebLink(url: String) = navigationHandler.openInBrowser(url, false)

    fun isActive(): Boolean = isActive

    /** The bottom bar; null where the layout has none. */
    val navigationBar: NavigationBarView? get() = findViewById(R.id.navigation_bar)

    /** True when the bottom bar hosts the tabs. */
    val usesModernNav: Boolean get() = navigationBar != null

    fun bottomNavigationView(): NavigationBarView? = navigationBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActive = true
        mainActivityBinding.navigationView.setupWithNavController(navController)
        navigationBar?.setupWithNavController(navController)
        // The layout is set by the binding above, so the nav host exists when the graph is set.
        navController.setGraph(R.navigation.main_nav_graph)
        mainActivityBinding.navigationView.setNavigationItemSelectedListener(app.navigation4.MainActivityMenuListener(this))
        navController.addOnDestinationChangedListener(TabAnalyticsListener(this))
        // An all-services outage (DashboardViewModel.handleAlert) shows its alert through MainActivityCallback's last
        // branch, whose result comes back through its kind 11 (the last-seen alert time).
        dashboardViewModel.alertDismissEventsView.observe(this, app.gst.ObserverWrapper(6, app.navigation4.MainActivityCallback(this, 12)))
        // The dashboard's other one-shot streams that MainActivityCallback's kinds take: the digital card's what's-new
        // (kind 4, on the card-ready event) and the marketing push prompt (kind 6, on its prompt data).
        dashboardViewModel.cardClearEventsView.observe(this, app.gst.ObserverWrapper(6, app.navigation4.MainActivityCallback(this, 4)))
        dashboardViewModel.navigationTargetView.observe(this, app.gst.ObserverWrapper(6, app.navigation4.MainActivityCallback(this, 6)))
        // The dashboard's marketing prompt check (a member's first prompt, or one left unanswered six months on) posts
        // the prompt's data there.
        dashboardViewModel.viewModelScope.launchSafely { dashboardViewModel.fetchPreferences() }
        // The dashboard's data (its setup: what's new at its end) is refreshed as the main screen opens, not on each
        // resume: the setup reads no what's-new marker, so what's new would reopen each time it closes.
        if (savedInstanceState == null) dashboardViewModel.refreshData()
        if (savedInstanceState == null) handleNavigationIntent(intent)
    }

    override fun onDestroy() {
        isActive = false
        super.onDestroy()
    }

    /** After a payment the dashboard is refreshed: its data (the dashboard's setup, what's new at its end) too. */
    fun onPaymentSuccess() {
        dashboardViewModel.viewModelScope.launch { dashboardViewModel.RefreshLambda() }
        dashboardViewModel.refreshData()
    }

    /** Called back once a payment or refund method is updated. */
    fun showActionBarAfterPaymentUpdated() {
        supportActionBar?.show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNavigationIntent(intent)
    }

    /** Routes the deep link that an intent carries, if any. */
    fun handleNavigationIntent(data: Intent?) {
        val link = data?.data?.toString() ?: return
        deepLinkRouter.navigateToDestination(link, null, null, null, false, null)
    }

    fun handleDeepLink(data: Intent) = handleNavigationIntent(data)

    /** Selects the tab at the given position of the bottom bar. */
    override fun navigate(destination: Int) {
        val bar = navigationBar ?: return
        if (destination < bar.menu.size()) bar.selectedItemId = bar.menu.getItem(destination).itemId
    }

    /** Opens contact us as a modal, opened from screen. */
    override fun navigateToModalFrom(screen: AnalyticsScreen) = navController.navigate(ContactUsDirections(screen, true))

    fun navigateToCoverHome() = navigateToDestination(R.id.coverAndExtrasFragment, R.id.my_cover_nav_graph, null)

    /** Opens a benefit's detail, its view shared into the new screen. */
    fun openBenefitDetail(item: BenefitItem, sharedView: View) {
        sharedElements.add(sharedView)
        val intent = Intent(this, BenefitDetailActivity::class.java).putExtra("benefit_item_data", item)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedView, sharedView.transitionName ?: "")
        startActivity(intent, options.toBundle())
    }

    /** Launches the screens whose result ActivityResultObserver hands back to this activity. */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        ActivityResultObserver(this, 5)(it)
    }

    /** Follows directions inside the graph graphId of the main navigation. */
    fun navigateWithDirections(graphId: Int, directions: NavDirections) {
        selectGraph(graphId)
        navController.navigate(directions)
    }

    /**
     * Navigates to destination inside the graph graphId of the main navigation. Selecting the graph often shows the
     * destination already (its start), which then takes the new arguments in place instead of standing twice.
     */
    fun navigateToDestination(destination: Int, graphId: Int, args: Bundle?) {
        selectGraph(graphId)
        navController.navigate(destination, args, NavOptions.Builder().setLaunchSingleTop(true).build())
    }

    /**
     * Selects the tab of graphId; a tab graph the bar doesn't hold (health, rewards, or no bar) is opened itself, and so
     * is one the bar's selection left (it restores the tab's saved stack, whose top may be a screen of the main graph).
     */
    private fun selectGraph(graphId: Int) {
        val bar = bottomNavigationView()
        if (bar?.menu?.findItem(graphId) != null) {
            bar.selectedItemId = graphId
        }
        if (navController.graph.findNode(graphId) is NavGraph && graphId != navController.graph.id &&
            navController.currentDestination?.hierarchy?.none { it.id == graphId } != false) {
            navController.navigate(graphId)
        }
    }

    fun setNavigationItemVisible(itemId: Int, visible: Boolean) {
        bottomNavigationView()?.menu?.findItem(itemId)?.isVisible = visible
        mainActivityBinding.navigationView.menu.findItem(itemId)?.isVisible = visible
    }

    fun setMenuItemVisible(itemId: Int, visible: Boolean) {
        mainActivityBinding.navigationView.menu.findItem(itemId)?.isVisible = visible
    }

    fun getSharedViewModelStoreOwner(): ViewModelStoreOwner = this

    /** The screens' way back to this activity's main navigation. */
    val navigation: MainNavigation get() = this

    override fun refresh() = onPaymentSuccess()
    override fun trackEvent(label: String, name: String?, parameters: Map<String, Any?>?) = trackScreenEvent(label, name, parameters, null)
    override fun openDeepLink(link: String) = deepLinkRouter.navigateToDestination(link, null, null, null, false, null)
    override fun navigateToPath(path: String) = openDeepLink(path)
    override fun openScreen(name: String) = openDeepLink(name)
    /** The account screen at the section of that raw value (none: its menu), as the router opens a profile link's section. */
    override fun openAccountSettings(section: String?) = deepLinkRouter.openAccountSection(section, null)
    override fun navigateTo(destinationId: Int, graphId: Int, args: Bundle?) = navigateToDestination(destinationId, graphId, args)
    override fun navigateToDestination(graphId: Int, directions: NavDirections) = navigateWithDirections(graphId, directions)
    override fun openSupport() = navigateToModalFrom(AnalyticsScreen.values().first())
    override fun openAppStore(packageName: String, storeUrl: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(storeUrl ?: "market://details?id=$packageName")))
    }
    override fun openActionPage(action: au.com.valdevan.domain.model.Action, screen: String) = handleMenuAction(action, null)
    /** Starts the claim flow, as the router's claim-start link does. */
    override fun openNewClaim() = globalNavigationHandler.openClaims(null)
    /** Calls the fund: the contact-us content's call action, through the opening hours and number choice of handleMenuAction. */
    override fun dialPhone() = startCallAction(au.com.valdevan.domain.model.Action.ActionType.CALL.apiValue, null)
    override fun callUs(action: au.com.valdevan.domain.model.Action, screen: String) = handleMenuAction(action, null)
    /** The home screen's email action: its value goes to the app's email intent (a guess: no file says more than the name). */
    override fun emailUs(title: String) = sendEmail(title)
    /** The attached screens draw their own toolbar, so the host's action bar is hidden (as the feed screens hide it). */
    override fun onFragmentAttached() { supportActionBar?.hide() }
    override fun onDetailsScreenAttached() { supportActionBar?.hide() }
}
