/*
 * Loads the payment rates and replaces the frequency options with them, keeping any selectable
 * dates already loaded or using an empty map.
 */
package app.directdebit4

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import au.com.valdevan.features.payments.ui.v1.PaymentFrequencyRate

suspend fun fetchFrequencyRates(viewModel: DirectDebitPaymentViewModel) {
    val rates = viewModel.paymentRepo.fetchPaymentRates()
    viewModel.update { it.copy(data = FrequencyOptions(rates.map { r -> PaymentFrequencyRate(r.frequency, r.frequencyDisplay, r.amount, r.amountDisplay) }, it.data?.selectableDates.orEmpty())) }
}
