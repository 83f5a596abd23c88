/*
 * Shows the signed-in member's account screen as a sectioned list and turns the events from that
 * list and from AccountViewModel into navigation, web links, a feedback form or logout. Rows from
 * the adapter and events from the view model's LiveData both go to handleEvent, a single
 * dispatcher that picks the destination for each event type. The view binding lives only between
 * onCreateView and onDestroyView. The feedback-dismissed callback is set when the view is created
 * and cleared in onDestroy. Link clicks that leave for contact, inbox or web pages are logged
 * through trackLinkClick before navigating.
 */
package au.com.valdevan.features.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.authentication.LogoutConfirmationActivity
import au.com.valdevan.features.authentication.MultiSelectorMode
import au.com.valdevan.features.settings.SettingsActivity

import accountscreen.AccountEvent
import accountscreen.AccountFooterItem
import accountscreen.AccountHeaderItem
import accountscreen.AccountMenuItem
import accountscreen.AccountNavigationHandler
import accountscreen.AccountViewModel
import accountscreen.DividerItem
import accountscreen.Hilt_AccountFragment
import accountscreen.OpenChangeCover
import accountscreen.OpenCommunicationPreferences
import accountscreen.OpenContactUs
import accountscreen.OpenFeedbackForm
import accountscreen.OpenGreenPass
import accountscreen.OpenInbox
import accountscreen.OpenLogoutConfirmation
import accountscreen.OpenMemberDetails
import accountscreen.OpenMemberSwitch
import accountscreen.OpenMyCard
import accountscreen.OpenPayments
import accountscreen.OpenProfileInformation
import accountscreen.OpenProfileSwitch
import accountscreen.OpenSettings
import accountscreen.OpenTaxStatements
import accountscreen.ProfileInformationDirections
import accountscreen.SpacerItem

import auth.AuthFlowScreenNavigator

import bindingadapter.SectionBinder

import com.usabilla.sdk.ixrarex.Usabilla

import core.WebLinkNavigationHandler

import dagger.hilt.android.AndroidEntryPoint

import databinding.AccountFragmentBinding

import feedback.FeedbackFormCallback
import feedback.FeedbackProvider

import insets.applyNavigationBarInsets
import insets.applyStatusBarInsets

import javax.inject.Inject

import kotlinx.coroutines.launch

import navigation.navigateSafely

import selector.MemberSwitchDirections
import selector.ProfileSwitchDirections

import session.MemberSession

import text.string

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    @Inject
    lateinit var authFlowScreenNavigator: AuthFlowScreenNavigator

    @Inject
    lateinit var accountNavigationHandler: AccountNavigationHandler

    @Inject
    lateinit var webLinkNavigationHandler: WebLinkNavigationHandler

    @Inject
    lateinit var feedbackProvider: FeedbackProvider

    private var _binding: AccountFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: AccountFragmentBinding
        get() = _binding!!

    private val viewModel: AccountViewModel by viewModels()

    /**
     * The cast happens on first read, not at construction, so requireActivity() is only called
     * once the fragment is attached; a host activity that is not a MemberSession fails here with a
     * ClassCastException.
     */
    private val memberSessionLazy = lazy { requireActivity() as MemberSession }

    /**
     * Menu rows forward their wrapped event to handleEvent, while the footer row is itself passed
     * as the event and so reaches the AccountFooterItem branch, which logs out.
     */
    private val sectionAdapter = SectionBinder().apply {
        addViewData(AccountMenuItem::class.java) { item -> handleEvent(item.event) }
        addSingleton(36, R.layout.account_item_header_layout, AccountHeaderItem::class.java)
        addViewData(AccountFooterItem::class.java) { item -> handleEvent(item) }
        addSingleton(0, R.layout.listitem_material_divider, DividerItem::class.java)
        addSingleton(0, R.layout.listitem_material_spacer, SpacerItem::class.java)
    }

    private val eventListener = Observer<AccountEvent> { handleEvent(it) }

    /**
     * Dispatches each event to one destination: nav-graph actions through the handler's
     * navController, separate activities for logout and settings, or WebLinkNavigationHandler for
     * web pages.
     */
    private fun handleEvent(viewState: AccountEvent) {
        when (viewState) {
            is OpenLogoutConfirmation -> {
                val context = authFlowScreenNavigator.context
                context.startActivity(Intent(context, LogoutConfirmationActivity::class.java))
            }
            is OpenMemberDetails -> navigateSafely(
                R.id.action_open_member_details,
                accountNavigationHandler.navController
            )
            is OpenSettings -> {
                val context = accountNavigationHandler.settingsNavigator.context
                context.startActivity(Intent(context, SettingsActivity::class.java))
            }
            is OpenContactUs -> {
                trackLinkClick("contact_us")
                accountNavigationHandler.openContactUs(AnalyticsScreen.PROFILE)
            }
            is OpenTaxStatements -> navigateSafely(
                R.id.action_accountFragment_to_ralteFenFragment,
                accountNavigationHandler.navController
            )
            is OpenProfileInformation -> {
                val handler = accountNavigationHandler
                val actions = viewModel.userState
                val title = R.string.profile_information_title.string(this)
                // Nothing to show until the view model has loaded the actions
                if (actions != null) {
                    handler.navController.navigate(
                        ProfileInformationDirections(actions, title, AnalyticsScreen.IMPORTANT_INFORMATION)
                    )
                }
            }
            is OpenMemberSwitch -> accountNavigationHandler.navController.navigate(
                MemberSwitchDirections(MultiSelectorMode.Switch)
            )
            is OpenProfileSwitch -> accountNavigationHandler.navController.navigate(
                ProfileSwitchDirections(MultiSelectorMode.Switch)
            )
            is OpenInbox -> {
                trackLinkClick("comms_inbox")
                navigateSafely(
                    R.id.action_accountFragment_to_inboxFragment,
                    accountNavigationHandler.navController
                )
            }
            is OpenFeedbackForm -> {
                val provider = feedbackProvider
                val onFormLoaded = { viewModel.onFeedbackFormLoaded() }
                // When the provider has no fragment manager to give, the form is not loaded and
                // the tap has no effect.
                val fragmentManager = provider.fragmentManagerRef.get()
                if (fragmentManager != null) {
                    Usabilla.updateFragmentManager(fragmentManager)
                    // The view model is told through onFormLoaded when the form has loaded, and
                    // through onFeedbackFormDismissed, set in onCreateView, when it closes.
                    Usabilla.loadFeedbackForm(
                        viewState.formUrl,
                        callback = FeedbackFormCallback(onFormLoaded, fragmentManager, provider)
                    )
                }
            }
            is OpenPayments -> navigateSafely(
                R.id.action_accountFragment_to_paymentFragment,
                accountNavigationHandler.navController
            )
            is OpenMyCard ->
                accountNavigationHandler.navController.navigate(R.id.action_open_my_card, null, null)
            is OpenCommunicationPreferences -> {
                trackLinkClick("communication_preferences")
                webLinkNavigationHandler.open(viewState.url, false)
            }
            is OpenGreenPass -> {
                trackLinkClick("my_greenpass")
                webLinkNavigationHandler.open(viewState.url, false)
            }
            is OpenChangeCover -> {
                trackLinkClick("change_cover")
                // Unlike the other web links, this one is opened with autoSSO set to true.
                webLinkNavigationHandler.open(viewState.url, autoSSO = true)
            }
            is AccountFooterItem -> {
                memberSessionLazy.value.logOut()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the returned root is attached by the fragment framework.
        _binding = AccountFragmentBinding.inflate(inflater, null, false)
        binding.viewState = viewModel
        binding.data = sectionAdapter
        // Uses the view's lifecycle so LiveData-bound fields stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        uiTracker.viewScreen(requireContext(), AnalyticsScreen.PROFILE)

        // Set again each time a view is created, and cleared only in onDestroy.
        feedbackProvider.onFeedbackFormDismissed = { viewModel.onFeedbackFormDismissed() }

        // Green-pass-only members get a toolbar with no back icon.
        if (memberSessionLazy.value.currentMember().isGreenPassOnlyMember) {
            binding.toolbar.navigationIcon = null
        }

        applyStatusBarInsets(binding.appbar, false, binding.toolbarContainer)
        applyNavigationBarInsets(binding.recyclerView)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing this stops the injected provider from calling into this fragment's view model
        // after the fragment is gone.
        feedbackProvider.onFeedbackFormDismissed = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed,
        // and a recreated view does not receive each event twice.
        viewModel.eventsLiveData.observe(viewLifecycleOwner) { event -> handleEvent(event) }
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.secureAppBar.ivClose.setOnClickListener { viewModel.onSecuredAppBarActionClicked() }

        // Launched in the view model's scope rather than the view's, so it is not cancelled when
        // the view is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.showLoadingIndicator()
        }
    }

    /**
     * Logs the click under ACCOUNT_PAGE, even though the screen view is recorded as PROFILE;
     * requireContext throws if the fragment is detached.
     */
    private fun trackLinkClick(interactionName: String) {
        uiTracker.trackEvent(
            interactionName,
            mapOf(
                "tealium_event" to "link_click",
                "tealium_event_type" to "activity"
            ),
            "link_click",
            requireContext(),
            AnalyticsScreen.ACCOUNT_PAGE
        )
    }
}
