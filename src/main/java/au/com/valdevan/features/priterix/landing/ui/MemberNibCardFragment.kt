/*
 * Builds the card landing screen. It inflates a collapsing-layout binding and wires it to a
 * fragment-scoped PriteRixLandingViewModel and an activity-scoped AddressChangeViewModel. When the
 * view is created, it records a screen view, attaches indexed click listeners, re-notifies
 * contact-data observers and observes navigation events. One-time setup, the NFC message and the
 * card-ordering flag, is guarded by hasStarted on the view model, so it survives view recreation.
 * onResume refreshes the NFC message on every return to the fragment.
 */
package au.com.valdevan.features.priterix.landing.ui

import accountswitcher.AddressChangeViewModel
import app.benefits.header.NavigationHandler
import analytics.trackScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import databinding.CollapsingScreenBinding
import app.auth.flow.FeatureFlag
import javax.inject.Inject
import app.card.PriteRixLandingViewModel
import app.card.MemberNibCardClickListener
import app.card.NibCardFragmentBase
import app.account.menu.HomeNavigator

class MemberNibCardFragment : NibCardFragmentBase() {

    private var _binding: CollapsingScreenBinding? = null
    /**
     * Throws if read while _binding is null, so use it only after onCreateView has assigned it.
     */
    private val binding get() = _binding!!
    @Inject
    @JvmField
    internal var analyticsTracker: HomeNavigator? = null
    @Inject
    @JvmField
    internal var navigationHelper: NavigationHandler? = null

    /**
     * Shared with the host activity and its other fragments, unlike memberViewModel, which is
     * scoped to this fragment.
     */
    private val viewModel by activityViewModels<AddressChangeViewModel>()
    private val memberViewModel by viewModels<PriteRixLandingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CollapsingScreenBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.screenState = memberViewModel
            it.sectionHeader.viewModel = memberViewModel.priteRixViewModel
            applyPaddingToTop(it.appbar, toolbar = it.collapsingToolbar)
            applyPaddingToBottom(it.scrollView)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        memberViewModel.updateNfcMessage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        screenAnalytics().trackScreen(requireActivity(), AnalyticsScreen.MEMBER_NIB_CARD)

        // The four listeners share one class and differ only in the index passed alongside this
        // fragment.
        binding.toolbar.setNavigationOnClickListener(MemberNibCardClickListener(this, 0))
        binding.actionButton.setOnClickListener(MemberNibCardClickListener(this, 1))
        binding.subtitleText.setOnClickListener(MemberNibCardClickListener(this, 2))
        binding.titleText.setOnClickListener(MemberNibCardClickListener(this, 3))
        hideNavigationIconAt(R.id.menu_add_note, binding.toolbar)
        with(viewModel) {
            // Set the current value again so that observers of the field are notified.
            val contactData = contactDataField.get()
            // Clearing the field first means the following set is a change even when contactData
            // equals the current value.
            contactDataField.set(null)
            contactDataField.set(contactData)
            addressChangedState.value = false
        }

        with(memberViewModel.navigationEventsView) {
            // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
            // recreated view does not add a second observer.
            observe(viewLifecycleOwner, ::handleNavigation)
        }

        with(memberViewModel) {
            // hasStarted is stored on the fragment-scoped view model, so this block runs once for
            // each view model rather than each time the view is created.
            if (!hasStarted) {
                hasStarted = true
                updateNfcMessage()
                cardOrderingEnabled.value = featureFlags.isEnabled(FeatureFlag.CARD_ORDERING)
            }
        }
    }
}
