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
import app.ui.binding.ProgressBindingBase
import app.ui2.launchSafely

@Suppress("unused")
class CheckCreditPaymentFragment : HiltCheckCreditPaymentFragment() {

    /**
     * This is assigned in onCreateView and must not be read before it runs.
     */
    lateinit var binding: ProgressBindingBase
    private val viewModel: CreditCheckViewModel by viewModels()
    val claimViewModel: ClaimViewModel by activityViewModels()
    private val navController by lazy { findNavController() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, 2131558523, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered before any navigation event can be posted below.
        viewModel.navigation.observe(viewLifecycleOwner, Observer(::handleNavigation))
        val creditViewModel = viewModel
        // When payment details are already stored, the credit check is skipped and the flow goes
        // straight to a new claim.
        if (creditViewModel.claimsRepository.hasPaymentDetails()) {
            creditViewModel.navigationEvent.postValue(NavigateToNewClaim)
        } else {
            // Errors from the credit check are ignored by the empty handler.
            creditViewModel.viewModelScope.launchSafely(onError = { }) {
                creditViewModel.checkCreditPayment()
            }
        }
    }
}
