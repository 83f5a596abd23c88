/*
 * Suspends until the view model's payment repository fetches payment details.
 */
package app.directdebit4

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel

class ModelAwaitLambda(private val viewModel: DirectDebitPaymentViewModel) {
    suspend operator fun invoke() {
        viewModel.paymentRepo.fetchPaymentDetails()
    }
}
