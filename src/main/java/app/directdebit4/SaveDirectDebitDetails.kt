/*
 * Delegates to the view model's fetchPaymentOptions, passing the alert message on.
 */
package app.directdebit4

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel

suspend fun saveDirectDebitDetails(viewModel: DirectDebitPaymentViewModel, alertMessage: String) {
    viewModel.fetchPaymentOptions(alertMessage)
}
