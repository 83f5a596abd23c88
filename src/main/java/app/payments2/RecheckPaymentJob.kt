/*
 * Reuses cached payment settings when present, passing each cached value to the view model until
 * cancelled. Otherwise it starts a fresh load.
 */
package app.payments2

import androidx.lifecycle.asFlow

class RecheckPaymentJob(
    private val viewModel: PaymentViewModel
) {
    suspend operator fun invoke() {
        if (viewModel.paymentRepo.cachedPaymentSetting.value != null) {
            viewModel.paymentRepo.cachedPaymentSetting.asFlow().collect {
                viewModel.onPaymentLoaded(it)
            }
        } else {
            viewModel.loadPaymentDetails()
        }
    }
}
