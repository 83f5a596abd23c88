/*
 * Asks the user whether to add a payment method before a claim continues, driven by
 * CheckCreditPaymentViewModel. Once the view exists it observes state and navigation events, then
 * starts an eligibility check. State updates change the texts. A navigation event either pops back
 * and tells the activity-scoped ClaimsViewModelV2 that the credit check passed, opens the
 * add-payment screen, or closes the whole claim flow. The toolbar back arrow and the not-now
 * button both call checkBypass rather than leaving directly, so the view model decides where the
 * user goes.
 */
package au.com.valdevan.features.claims.v2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import au.com.valdevan.R
import au.com.valdevan.databinding.CheckCreditPaymentFragmentV2Binding
import au.com.valdevan.features.claims.CheckCreditPaymentViewModel
import au.com.valdevan.features.claims.CheckCreditPaymentViewModel.Navigation
import au.com.valdevan.util.setTextKey

class CheckCreditPaymentFragmentV2 : BaseCheckCreditFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val checkCreditViewModel: CheckCreditPaymentViewModel by viewModels()
    /**
     * Shared with the activity, unlike checkCreditViewModel, so the checklist event reaches the
     * screen that is shown again after the pop.
     */
    private val claimsViewModel: ClaimsViewModelV2 by activityViewModels()
    private lateinit var claimNavigation: ClaimNavigationV2

    private lateinit var binding: CheckCreditPaymentFragmentV2Binding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        claimNavigation = requireActivity() as ClaimNavigationV2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CheckCreditPaymentFragmentV2Binding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = checkCreditViewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { checkCreditViewModel.checkBypass() }
        binding.addPaymentButton.setOnClickListener { checkCreditViewModel.navigateToAddPayment() }
        binding.notNowButton.setOnClickListener { checkCreditViewModel.checkBypass() }
        checkCreditViewModel.checkStateLiveData.observe(viewLifecycleOwner, ::renderView)
        checkCreditViewModel.navigationEventsLiveData.observe(viewLifecycleOwner, ::handleNavigation)
        // onViewCreated runs again whenever the view is recreated, such as on returning from the
        // add-payment screen, so eligibility is checked again each time.
        checkCreditViewModel.checkEligibility()
    }

    /**
     * All three texts come from the state as keys, so the same layout shows whichever wording the
     * view model picks.
     */
    private fun renderView(state: CheckCreditPaymentViewModel.CheckCreditState) {
        binding.paymentTitleTxt.setTextKey(state.paymentTitleKey)
        binding.paymentMessageTxt.setTextKey(state.paymentMessageKey)
        binding.notNowButton.setTextKey(state.buttonMessageKey)
    }

    private fun handleNavigation(navigation: Navigation) {
        when (navigation) {
            // apply runs on the Boolean that popBackStack returns, so the event is sent after the
            // pop whether or not a back-stack entry was removed.
            Navigation.Proceed ->
                findNavController().popBackStack()
                    .apply { claimsViewModel.handleEvent(ClaimsViewModelV2.ChecklistEvent.CREDIT_CHECK_PASSED) }
            is Navigation.NavigateToAddPayment -> findNavController().navigate(
                R.id.addPaymentFragment, navigation.arg,
                null,
                null,
            )
            // An ineligible user leaves the whole claim flow rather than only this screen, and any
            // other Navigation value is ignored.
            Navigation.ShowIneligible -> claimNavigation.closeClaimFlow()
            else -> {
                // do nothing
            }
        }
    }
}
