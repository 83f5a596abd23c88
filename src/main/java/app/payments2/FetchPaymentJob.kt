/*
 * Fetches payment details and passes them to the view model. A missing response, data, details or
 * sections list throws instead.
 */
package app.payments2

class FetchPaymentJob(
    private val viewModel: PaymentViewModel
) {
    suspend operator fun invoke() {
        val response = viewModel.paymentRepo.fetchPaymentDetails()
        if (response?.data?.paymentDetails?.sections != null) {
            viewModel.onPaymentLoaded(response)
        } else {
            throw RuntimeException("Fail to fetch payment details")
        }
    }
}
