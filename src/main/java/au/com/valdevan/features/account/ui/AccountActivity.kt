/*
 * Hosts the account screens and, on first creation, opens the section named in the launch intent's
 * navigation arguments. The content view is created the first time `binding` is read, which
 * happens in onCreate. Screen actions reach `onAction`, which forwards them to the injected
 * ActionHandler. A separate collector started in onCreate runs that handler's `collectActions`
 * only while the activity is started. When the handler reports a payment update as done, the
 * activity finishes.
 */
package au.com.valdevan.features.account.ui

import app.account.menu.HomeNavigator
import app.account.menu.AccountSection
import app.account.menu.CollectWhenStarted
import app.account.menu.NavigationArgs
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.products.Mode
import common.DefaultToolbarStyle
import app.benefits.header.ActionHandler
import app.benefits.header.ActionListener
import app.benefits.header.Helpers.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractCoordinatorBinding
import feedback.UsabillaLauncher as FeedbackProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation4.BaseNavigationActivity
import app.di.ProductsDirections
import style.ToolbarStyle

@AndroidEntryPoint
class AccountActivity : Hilt_AccountActivity(), ActionListener,
    au.com.valdevan.features.contactus.ui.ContactUsNavigation {

    /** The out-of-hours dialog's alternative (an email address) is sent as an email, as MainActivity sends it. */
    override fun handleAction(actionData: String) = sendEmail(actionData)

    @Inject
    internal lateinit var analyticsHelper: FeedbackProvider

    /** The injected [analyticsHelper], under the name the feedback form's close handler reads. */
    val feedbackProvider: FeedbackProvider
        get() = analyticsHelper

    @Inject
    lateinit var accountNavigationHandler: HomeNavigator

    @Inject
    lateinit var accountScreenActionHandler: ActionHandler

    val binding by lazy {
        getLayoutInflater().let { layoutInflater ->
            AbstractCoordinatorBinding.inflate(
                layoutInflater
            ).also { setContentView(it.root) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setLifecycleOwner(this)
        // The container takes only the left and right system-bar insets, and its top and bottom
        // padding are set to 0. The same insets are returned, so child views still receive them.
        // For example, a 48px left cutout becomes 48px of left padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, 0, systemBars.right, 0)
            insets
        }
        // After a payment update, the activity closes and returns to whatever launched it, so the
        // user does not stay on the payment screen.
        accountScreenActionHandler.setPaymentUpdateDoneListener {
            finish()
        }
        // A saved state exists only when the activity is recreated, and then the navigation state
        // is restored rather than rebuilt. Routing only on first creation keeps the start section
        // from being opened a second time after rotation or process restore.
        if (savedInstanceState == null) {
            accountNavigationHandler.handleScreenData()
        }

        lifecycleScope.launch {
            // The collecting block is cancelled at ON_STOP and launched again at ON_START, so
            // actions are handled only while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                accountScreenActionHandler.collectActions(this@AccountActivity)
            }
        }
        // Closes a shown feedback form while the activity is started (CollectWhenStarted).
        lifecycleScope.launch {
            CollectWhenStarted(this@AccountActivity)
        }
    }

    private fun HomeNavigator.handleScreenData() {
        // With no "accountScreenDataKey" extra, run is skipped and no section is opened.
        activity.intent.getParcelableExtra<NavigationArgs>("accountScreenDataKey")?.run {
            // valueOf is exact and case-sensitive. "PaymentStatus" resolves, but "paymentstatus"
            // or an unknown name throws IllegalArgumentException during onCreate.
            val target = AccountSection.valueOf(startDestination)
            when (target) {
                AccountSection.MemberDetails -> navigateTo(R.id.memberDetailsScreen, service)
                // Opens contact us (HomeNavigator.trackScreen navigates), with the screen it came from.
                AccountSection.ContactUs -> {
                    // Falls back to NONE when the key matches no known screen
                    val screen = AnalyticsScreen.values().firstOrNull { it.key.equals(fromScreenKey, ignoreCase = true) }
                    trackScreen(screen ?: AnalyticsScreen.NONE)
                }

                AccountSection.PaymentStatus -> navigateTo(R.id.paymentStatusFragment, service)
                AccountSection.PriteRix -> service.navigate(R.id.digitalMemberCardActivity)
                AccountSection.OrderCard -> navigateTo(R.id.orderCardIntroFragment, service)
                AccountSection.CommsInbox -> navigateTo(R.id.commsInboxHostFragment, service)
                AccountSection.RalteFen -> navigateTo(R.id.myRalteFenScreen, service)
                // The GST flow receives the launch arguments' actionData as a string under
                // "actionDataKey".
                AccountSection.GSTUpdate -> service.navigate(
                    R.id.gstUpdateNavGraph,
                    Bundle().apply { putString("actionDataKey", actionData) }
                )

                AccountSection.PaymentHistory -> service.navigate(R.id.billingFragmentV2)
                // The order card flow opens with NONE as its source screen, because no calling
                // screen is known from the intent.
                AccountSection.OrderCardV2 -> openOrderCard(AnalyticsScreen.NONE)
                AccountSection.ProductSwitcher -> service.navigate(
                    ProductsDirections(Mode.Switch)
                )
                AccountSection.NotificationSettings -> navigateTo(R.id.notificationSettingsFragment, service)
                // Account adds no destination, so whatever the host shows first stays on screen.
                AccountSection.Account -> Unit
            }
        }
    }

    /**
     * Dispatches through ActionHandler specific for the [this] screen
     * @param action Action that will be handled
     * @param screen Calling screen
     */
    override fun onAction(action: Action, screen: AnalyticsScreen?) {
        accountScreenActionHandler.handleAction(action, screen, true)
    }

    fun getToolbarStyle(): ToolbarStyle = DefaultToolbarStyle

    fun getScreenTitle(): String = getString(R.string.account_title)
}
