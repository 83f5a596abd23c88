/*
 * Hosts the account screen. It inflates the account layout through data binding and applies system
 * bar insets. On first creation it reads an AccountScreenData extra from the intent and jumps
 * straight to one of the account destinations. Navigation goes through the injected
 * AccountNavigationHandler, either through the navigateTo helper on its nav controller or through
 * direct navigate calls. AccountScreenActionHandler handles account actions and reports payment
 * updates back, which makes the screen view model's overlay show again. As ScreenNavigator and
 * AccountActionListener, the activity routes contact-us requests and account actions to those same
 * two handlers.
 */
package au.com.valdevan.features.account

import accountscreen.AccountDestination
import accountscreen.AccountNavigationHandler
import accountscreen.AccountScreenData
import actions.AccountActionListener
import actions.AccountScreenActionHandler
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.authentication.MultiSelectorMode
import authflow.NavigationFlow
import authflow.createAuthIntent
import app.navigation2.BaseInsetsActivity as BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAccountBinding
import directions.PolicySwitchingDirection
import directions.ProductSwitcherDirection
import flows.NavigationFlows
import helpers.ActivityHelper
import insets.SystemBarInsetsListener
import kotlinx.coroutines.launch
import navigation.navigateTo
import screens.ScreenNavigator
import javax.inject.Inject

@AndroidEntryPoint
class AccountActivity :
    BaseActivity(),
    ScreenNavigator,
    AccountActionListener {

    /**
     * setContentView is deferred until binding is first read. That first read is in onCreate, just
     * after super.onCreate, so the layout is set there and every later read returns the same
     * binding.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.setContentView<ActivityAccountBinding>(this, R.layout.activity_account)
    }

    @Inject
    lateinit var activityHelper: ActivityHelper
    override val navigationFlow: NavigationFlow
        get() = NavigationFlows.ACCOUNT
    override val sharedTransitionName: String
        get() = getString(R.string.account_shared_transition)

    @Inject
    lateinit var accountNavigationHandler: AccountNavigationHandler

    @Inject
    lateinit var accountScreenActionHandler: AccountScreenActionHandler

    val binding: ActivityAccountBinding
        get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets LiveData used in the layout's binding expressions follow this activity's lifecycle.
        binding.setLifecycleOwner(this)

        ViewCompat.setOnApplyWindowInsetsListener(binding.accountContainer, SystemBarInsetsListener(this))

        // After a payment update, the overlay state is reset first and only then made visible
        // again.
        accountScreenActionHandler.setOnPaymentUpdateDone {
            screenViewModel().overlayState.reset()
            screenViewModel().overlayState.setVisible(true)
        }

        // Deep-link routing runs only on first creation. After recreation the saved state is
        // non-null, so this block is skipped and the destination is not opened a second time.
        if (savedInstanceState == null) {
            // When the extra is absent this is null, and no destination is opened.
            val deeplinkData: AccountScreenData? = accountNavigationHandler.activity.intent.getParcelableExtra("accountScreenDataKey")

            // destination is a string passed to the enum's valueOf, which throws
            // IllegalArgumentException when it names no AccountDestination constant.
            deeplinkData?.let { arguments ->
                when (AccountDestination.valueOf(arguments.destination)) {
                    AccountDestination.MemberDetails -> {
                        navigateTo(R.id.action_open_member_details, accountNavigationHandler.navController())
                    }
                    AccountDestination.PaymentStatus -> {
                        navigateTo(R.id.action_global_paymentStatusPage, accountNavigationHandler.navController())
                    }
                    AccountDestination.CommsInbox -> {
                        navigateTo(R.id.action_accountFragment_to_inboxFragment, accountNavigationHandler.navController())
                    }
                    AccountDestination.RalteFen -> {
                        navigateTo(R.id.action_accountFragment_to_ralteFenFragment, accountNavigationHandler.navController())
                    }
                    AccountDestination.PaymentHistory -> {
                        accountNavigationHandler.navController()
                            .navigate(R.id.paymentHistoryFragment, null, null)
                    }
                    // ProductSwitcher and PolicySwitching both open their selector in
                    // MultiSelectorMode.Switch.
                    AccountDestination.ProductSwitcher -> {
                        accountNavigationHandler.navController()
                            .navigate(
                                ProductSwitcherDirection(
                                    mode = MultiSelectorMode.Switch
                                )
                            )
                    }
                    AccountDestination.PolicySwitching -> {
                        accountNavigationHandler.navController()
                            .navigate(
                                PolicySwitchingDirection(
                                    mode = MultiSelectorMode.Switch
                                )
                            )
                    }
                    AccountDestination.PriteRix -> {
                        accountNavigationHandler.navController()
                            .navigate(R.id.action_open_my_card, null, null)
                    }
                    AccountDestination.OrderCard -> {
                        navigateTo(R.id.action_order_new_card, accountNavigationHandler.navController())
                    }
                    // Unlike OrderCard, which navigates by action id, OrderCardV2 goes through the
                    // handler's openOrderCard with no analytics screen.
                    AccountDestination.OrderCardV2 -> {
                        accountNavigationHandler.openOrderCard(AnalyticsScreen.NONE)
                    }
                    AccountDestination.ContactUs -> {
                        // Screen matched by key, ignoring case; NONE when nothing matches
                        val screen = AnalyticsScreen.values().firstOrNull {
                            it.key.equals(arguments.screenKey, ignoreCase = true)
                        }
                        accountNavigationHandler.openContactUs(screen ?: AnalyticsScreen.NONE)
                    }
                    AccountDestination.GSTUpdate -> {
                        // actionData is handed to the GST update destination as an argument under
                        // actionDataKey, and no navigation options are given.
                        accountNavigationHandler.navController().navigate(R.id.updateGstFragment, Bundle().apply {
                            putString("actionDataKey", arguments.actionData)
                        }, null)
                    }
                }
            }
        }

        // Unlike the deep-link block, this runs on every onCreate, recreation included. The
        // coroutine belongs to lifecycleScope and is cancelled when the activity is destroyed.
        // Whenever isReady returns true, the order card opens with no analytics screen.
        lifecycleScope.launch {
            if (activityHelper.isReady())
                accountNavigationHandler.openOrderCard(AnalyticsScreen.NONE)
        }
    }

    /**
     * Clears and hides the overlay before starting the authentication activity from
     * authFlowScreenNavigator's activity, passing true as the second argument of createAuthIntent.
     */
    override fun openAuthFlow(showLoginOnly: Boolean) {
        screenViewModel().overlayState.reset()
        screenViewModel().overlayState.setVisible(false)
        authFlowScreenNavigator.activity.startActivity(
            createAuthIntent(authFlowScreenNavigator.activity, true)
        )
    }

    /**
     * Any screen requested through ScreenNavigator opens Contact Us, tagged with that screen.
     */
    override fun navigateToScreen(screen: AnalyticsScreen) {
        accountNavigationHandler.openContactUs(screen)
    }

    /**
     * Each account action goes to the action handler together with the screen, which may be null,
     * and a fixed true.
     */
    override fun handleAccountAction(action: Action, screen: AnalyticsScreen?) {
        accountScreenActionHandler.handleAction(action, screen, true)
    }
}
