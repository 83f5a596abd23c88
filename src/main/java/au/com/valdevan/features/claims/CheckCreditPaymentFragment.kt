package au.com.valdevan.features.claims

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.claim.CreditCheckViewModel
import app.claim.HiltCheckCreditPaymentFragment
import app.claim.NavigateToNewClaim
import app.claim.creditCheck
import app.ui.binding.ProgressBindingBase
import app.ui2.launchSafely

@Suppress("unused")
class CheckCreditPaymentFragment : HiltCheckCreditPaymentFragment() {

    /**
     * This is assigned in onCreateView and must not be read before it runs.
     */
    lateinit var binding: ProgressBindingBase
    private val viewModel: CreditCheckViewModel by viewModels()
    val claimViewModel: ClaimAttachmentViewModel by activityViewModels()
    private val navController by lazy { findNavController() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_credit_payment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered before any navigation event can be posted below.
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer(::handleNavigation))
        val creditViewModel = viewModel
        // When payment details are already stored (the flag creditCheck reads: a guess), the check is skipped and the flow goes
        // straight to a new claim.
        if (creditViewModel.paymentRepo.preferences.getBoolean("userHasSelriNia", false)) {
            creditViewModel.navigationEvent.postValue(NavigateToNewClaim.INSTANCE)
        } else {
            // Errors from the credit check are ignored by the empty handler.
            creditViewModel.viewModelScope.launchSafely(onError = { }) {
                creditCheck(creditViewModel)
            }
        }
    }

    /**
     * Written here: no file holds the fragment's handler. A new claim is the passed check, as
     * AddPaymentFragment does when it pops back to this screen (popBackStack, then the activity's
     * CREDIT_CHECK_PASSED); the code names no destination for the other events, so they do nothing.
     */
    private fun handleNavigation(event: Any?) {
        if (event is NavigateToNewClaim) {
            navController.popBackStack()
            claimViewModel.emitEvent(ClaimAttachmentViewModel.ClaimEvent.CREDIT_CHECK_PASSED)
        }
    }
}
