package app.directdebit4

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel

/**
 * A failing fetch throws before any state update is made.
 */
suspend fun fetchFrequencyRates(viewModel: DirectDebitPaymentViewModel) {
    val rates = viewModel.paymentRepo.fetchPaymentRates()
    viewModel.update { PaymentFrequencies(rates) }
}
