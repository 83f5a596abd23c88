/*
 * Posts a one-off payment for the entered amount and passes the raw result to the view model for
 * the result screen. It then clears cached payment, cover and claim data.
 */
package app.makepayment

import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import timber.log.Timber

internal class DirectPaymentCoroutine(
        private val viewModel: MakePaymentViewModel,
        private val nonce: String
) {

    suspend operator fun invoke() {

        // A null amount throws before the request, so no payment is posted and no cache is
        // cleared.
        val amount = viewModel.state.value.amountValue
                ?: throw IllegalArgumentException("The amount can't be null")
        val numericAmount = amount.toFloat()

        val result = viewModel.paymentRepository.postOneOffPayment(nonce, numericAmount, viewModel.amount.orEmpty())

        Timber.d("Payment response: $result")

        viewModel.dispatch(PaymentSuccessV2(result))

        viewModel.appRepository.run {
            paymentRepository.clearCache()
            myCoverRepository.clearCache()
            claimingRepository.cachedClaims = null
            claimingRepository.cachedClaimHistory = null
            claimingRepository.cachedClaimDetails = null
        }
    }
}
