package app.directdebit4

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import kotlinx.coroutines.launch

class FetchFrequenciesLambda(
    private val viewModel: DirectDebitPaymentViewModel
) {
    suspend operator fun invoke() {
        // Options are fetched only when none are loaded yet.
        if (viewModel.state.value.getAvailableFrequencies().isNullOrEmpty()) {
            // StateReducer(23), a kind no file has: the dates are loading (a guess).
            viewModel.update { it.copy(isFetchingDate = true) }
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
        // Applied whether or not options were fetched: StateReducer(9), a kind no file has; a guess: the wait ends and
        // the date picker opens (ShowDatePicker, the event DirectDebitEffectCollector opens it on).
        viewModel.update { it.copy(isFetchingDate = false, event = ShowDatePicker) }
    }
}
