package app.directdebit4

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import app.payments2.StateReducer
import kotlinx.coroutines.launch

class FetchFrequenciesLambda(
    private val viewModel: DirectDebitPaymentViewModel
) {
    suspend operator fun invoke() {
        // Options are fetched only when none are loaded yet.
        if (viewModel.state.value.availableFrequencies.isNullOrEmpty()) {
            // The argument selects which reducer case is applied to the state.
            viewModel.update(StateReducer(23))
            viewModel.scope.launch(viewModel.defaultDispatcher) {
                // While a bank lookup is active, wait for it and skip fetching options here.
                viewModel.bankLookupJob?.let {
                    if (it.isActive) {
                        it.join()
                        return@launch
                    }
                }
                // An empty string is passed when no frequency is selected.
                val frequency: String = viewModel.state.value.selectedFrequency?.frequency ?: ""
                viewModel.fetchPaymentOptions(frequency)
            }.join()
        }
        // Applied whether or not options were fetched.
        viewModel.update(StateReducer(9))
    }
}
