/*
 * Posts a card payment for the entered amount and turns the sections in the response into the
 * success screen data. It then clears cached payment, cover and claim data so that later reads do
 * not reuse the old values.
 */
package app.makepayment

import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import timber.log.Timber

internal class CardPaymentSectionsCoroutine(
        private val viewModel: MakePaymentViewModel,
        private val nonce: String
) {

    suspend operator fun invoke() {
        // A null amount throws here, before any request is made.
        val amount = viewModel.state.value.amountValue
                ?: throw IllegalArgumentException("The amount can't be null")
        val numericAmount = amount.toFloat()
        val isStudentLoan = (viewModel.state.value.type as? ArrearsState)?.isStudent ?: false

        val response = viewModel.paymentRepository.postPayment(nonce, numericAmount, isStudentLoan, viewModel.amount.orEmpty())

        Timber.d("Payment response: $response")

        val paymentData = response!!.data

        // One-off sections are preferred over arrears sections. If both are null, requireNotNull
        // throws, so nothing is dispatched and no cache is cleared.
        viewModel.dispatch(PaymentSuccess(requireNotNull(paymentData.oneOffPayment?.sections ?: paymentData.ishiInArrearsPayment?.sections).toResultScreenData()))

        viewModel.appRepository.run {
            paymentRepository.clearCache()
            myCoverRepository.clearCache()
            claimingRepository.cachedClaims = null
            claimingRepository.cachedClaimHistory = null
            claimingRepository.cachedClaimDetails = null
        }
    }
}
