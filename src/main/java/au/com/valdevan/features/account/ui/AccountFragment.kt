/*
 * Shows the account menu as a list whose rows come from AccountViewModel. Each row class is
 * rendered with its own layout through `itemAdapter`. The menu is fetched when the view is created
 * and again when the toolbar's confirm button is tapped. Navigation events from the view model are
 * split by type. SettingsEntry rows go to handleEvent, which maps each row type to a screen,
 * browser link, activity or feedback launch, and most link rows are first tracked through
 * trackLinkClick. All other events go to AccountEventHandler.
 */
package au.com.valdevan.features.account.ui

import account.AccountFragmentDirections
import app.account.menu.AccountEventHandler
import app.account.menu.AccountItemBinder
import app.account.menu.HomeNavigator
import app.account.menu.AccountViewModel
import app.account.menu.AppHopPrimaryDestination
import app.account.menu.AppHopSecondaryDestination
import app.account.menu.AppHopTertiaryDestination
import app.account.menu.BadgeItem
import app.account.menu.OptionItem as CommsInboxItem
import app.account.menu.ContactUsItem
import app.account.menu.DefaultMenuItem
import app.account.menu.MenuItem2 as GenericMenuItem
import app.account.menu.HeaderItem
import app.account.menu.ImportantInformationItem
import app.account.menu.MemberDetailsItem
import app.account.menu.MemberCardItem as NibCardItem
import app.account.menu.NotificationsItem
import app.account.menu.FeedbackItem
import app.account.menu.PaymentSettingsItem
import app.account.menu.SecondaryMenuItem
import app.account.menu.SecurityOption
import app.account.menu.SettingsEntry
import app.account.menu.DividerItem as SpacerItem
import app.account.menu.RalteFenItem
import app.account.menu.SeparatorItem as ViewAdjusterItem
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import app.pririmex.PririmexComponents as AccountAnalytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.authentication.ui.logout.LogoutConfirmationActivity
import au.com.valdevan.features.products.Mode
import au.com.valdevan.features.security.ui.SecurityActivity
import app.navigation5.Navigator
import app.benefits.header.NavigationHandler
import app.benefits.header.Helpers.navigateTo
import app.ui2.launchSafely
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ScreenWithToolbarBinding2 as ScreenWithToolbarBinding
import feedback.UsabillaLauncher as FeedbackProvider
import insets.applyPaddingToBottom
import insets.applyPaddingToTop
import javax.inject.Inject
import listener.RecyclerViewClickListener
import app.account.menu.InjectableFragment
import app.navigation4.BaseNavigationActivity
import app.di.ProductsDirections
import timber.log.Timber

@AndroidEntryPoint
class AccountFragment : InjectableFragment() {

    @Inject
    lateinit var authFlowScreenNavigator: Navigator

    @Inject
    lateinit var webLinkNavigationHandler: NavigationHandler

    val viewModel: AccountViewModel by viewModels()

    /**
     * Resolved on first use, which is in onCreateView. requireActivity throws if the fragment is
     * not attached, and the cast throws if the host is not a BaseNavigationActivity.
     */
    private val sessionActivity by lazy {
        requireActivity() as BaseNavigationActivity
    }

    /** The host activity, as the item binders read it. */
    val navigationActivity: BaseNavigationActivity
        get() = sessionActivity

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view tree is not held after it is
     * destroyed. The `!!` in onViewCreated relies on running between those two calls.
     */
    private var viewBinding: ScreenWithToolbarBinding? = null

    @Inject
    lateinit var accountNavigationHandler: HomeNavigator

    /**
     * The adapter picks a row's layout and binding by the item's class. GenericMenuItem and
     * ViewAdjusterItem rows are bound by AccountItemBinder with 0 and 1. Header and badge rows use
     * variable 34 with fixed layouts.
     */
    private val itemAdapter = OnItemBindClass<Any>().apply {
        map(GenericMenuItem::class.java, AccountItemBinder(this@AccountFragment, 0))
        map(HeaderItem::class.java, 34, R.layout.item_account_header)
        map(ViewAdjusterItem::class.java, AccountItemBinder(this@AccountFragment, 1))
        // The section title row: DetailFieldBinding (layout 0) takes its BadgeItem under BR.item (34).
        map(BadgeItem::class.java, 34, R.layout.item_account_badge)
        map(SpacerItem::class.java, 0, R.layout.item_account_spacer)
    }

    @Inject
    lateinit var accountAnalytics: AccountAnalytics

    @Inject
    lateinit var feedbackProvider: FeedbackProvider

    val selectionListener = RecyclerViewClickListener(this)

    /**
     * Every link click sends the same fixed event parameters and category and is recorded against
     * ACCOUNT_PAGE; only the event name differs. For example, tapping contact us sends
     * "contact_us" with "tealium_event" = "link_click".
     */
    private fun trackLinkClick(name: String) {
        screenTracker.trackEvent(
            name,
            mapOf(
                "tealium_event" to "link_click",
                "tealium_event_type" to "activity"
            ),
            "link_click",
            requireActivity(),
            AnalyticsScreen.ACCOUNT_PAGE
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ScreenWithToolbarBinding.inflate(inflater)
        viewBinding = binding
        // The view model and the item adapter are handed to the layout, so the list draws its rows
        // from the view model's state without manual adapter updates.
        binding.setScreenState(viewModel)
        binding.setToolbarStyle(itemAdapter)
        binding.lifecycleOwner = viewLifecycleOwner

        // This runs each time the view is created, so returning to this fragment from the back
        // stack records the PROFILE screen again.
        screenTracker.trackScreen(requireActivity(), AnalyticsScreen.PROFILE)

        // submit feedback
        feedbackProvider.setSubmitFeedbackSuccessCallback {
            // requireActivity throws if the success callback fires while the fragment has no
            // activity. onDetach clears the provider's success listener for this reason.
            Toast.makeText(
                requireActivity(), getString(R.string.thank_you_feedback), Toast.LENGTH_LONG
            ).show()
        }

        // hide back button
        sessionActivity.authentication.takeIf { it.isGreenPassOnlyMember }?.apply {
            // Without the icon there is nothing to tap, so the navigation click listener set in
            // onViewCreated is never triggered for these members.
            binding.mToolbar.navigationIcon = null
        }

        // The top inset pads the app bar and collapsing toolbar, and the bottom inset pads the
        // list so its last rows are not hidden behind the system bar.
        applyPaddingToTop(binding.mAppBar, toolbar = binding.mCollapsingToolbar)
        applyPaddingToBottom(binding.mRecyclerView)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onDetach() {
        super.onDetach()
        feedbackProvider.submitFeedbackSuccessListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and not
        // duplicated when it is recreated.
        // The menu's rows, once shown, count as seen (their "new" badges clear on the next load).
        viewModel.activeStateView.observe(viewLifecycleOwner) { AccountEventHandler(this, 0)(it) }
        viewBinding!!.apply {
            mToolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            mToolbarBinding.confirmButton.setOnClickListener {
                // The confirm button reloads the menu using the same call as the initial load.
                viewModel.viewModelScope.launchSafely { viewModel.fetchMenuData() }
            }
        }
        viewModel.navigationEventsView.observe(viewLifecycleOwner) { event ->
            if (event is SettingsEntry) handleEvent(event) else AccountEventHandler(this, 1)(event)
        }
        // The menu loads on every view creation, so a view rebuilt from the back stack shows fresh
        // data.
        viewModel.viewModelScope.launchSafely {
            viewModel.fetchMenuData()
        }
    }

    fun handleEvent(event: SettingsEntry) {
        when (event) {
            is ContactUsItem -> {
                trackLinkClick("contact_us")
                accountNavigationHandler.trackScreen(AnalyticsScreen.PROFILE)
            }

            is ImportantInformationItem -> {
                val actions = viewModel.actions
                val name = resources.getString(R.string.menu_item_important_info)
                val screen = AnalyticsScreen.IMPORTANT_INFORMATION
                // When the view model has no actions, tapping important information does nothing.
                if (actions != null) {
                    accountNavigationHandler.service.navigate(
                        AccountFragmentDirections.actionAccountToImportantInfo(actions, name, screen)
                    )
                }
            }

            is MemberDetailsItem -> navigateTo(R.id.memberDetailsScreen, accountNavigationHandler.service)
            is PaymentSettingsItem -> navigateTo(R.id.paymentSettingsFragment, accountNavigationHandler.service)
            is NibCardItem -> accountNavigationHandler.service.navigate(R.id.digitalMemberCardActivity)
            is ViewAdjusterItem -> (sessionActivity).onShakeDetected()
            is BadgeItem -> Unit
            is HeaderItem -> Unit
            is SpacerItem -> Unit
            is AppHopPrimaryDestination -> {
                trackLinkClick("change_cover")
                // Only this link passes true to openInBrowser; the other two app-hop links pass
                // false.
                webLinkNavigationHandler.openInBrowser(event.appHopLink, true)
            }

            is AppHopSecondaryDestination -> {
                trackLinkClick("communication_preferences")
                webLinkNavigationHandler.openInBrowser(event.appHopLink, false)
            }

            is AppHopTertiaryDestination -> {
                trackLinkClick("my_greenpass")
                webLinkNavigationHandler.openInBrowser(event.appHopLink, false)
            }

            is CommsInboxItem -> {
                trackLinkClick("comms_inbox")
                navigateTo(R.id.commsInboxHostFragment, accountNavigationHandler.service)
            }

            is NotificationsItem -> navigateTo(R.id.notificationSettingsFragment, accountNavigationHandler.service)
            is SecurityOption -> {
                // Security is started from HomeNavigator's activity, while logout confirmation is
                // started from the auth navigator's activity.
                val context = accountNavigationHandler.activity
                context.startActivity(Intent(context, SecurityActivity::class.java))
            }

            is SecondaryMenuItem -> {
                val context = authFlowScreenNavigator.activity
                context.startActivity(Intent(context, LogoutConfirmationActivity::class.java))
            }

            is RalteFenItem -> navigateTo(R.id.myRalteFenScreen, accountNavigationHandler.service)
            is FeedbackItem -> viewModel.viewModelScope.launchSafely(onError = Timber.Forest::e) {
                viewModel.launchFeedbackScreen()
            }

            is DefaultMenuItem -> accountNavigationHandler.service.navigate(
                ProductsDirections(Mode.Switch)
            )
        }
    }

    companion object {
        private fun AccountFragment.addProvider() {
            feedbackProvider.openProvider()
        }
    }
}
