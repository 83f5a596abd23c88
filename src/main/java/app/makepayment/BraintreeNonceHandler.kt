/*
 * Receives the nonce and name fields passed to the success callback of
 * braintreeHelper.requestPayment and routes them by flowType to one of two view models. For flow 0
 * it dispatches a loading state, then launches a coroutine that posts the payment on either the
 * one-off path or the sections path, each with its own error handler. For any other flow it
 * forwards the nonce and names to the direct debit view model, but only when card payment is
 * selected.
 */
package app.makepayment

import app.navigation2.StateViewModel
import app.directdebit4.DirectDebitPaymentState
import app.directdebit4.PaymentMethod
import app.features.agrdetails.ExtensionResultLambda
import app.ui2.launchCatching
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import androidx.lifecycle.viewModelScope

// flowType 0 serves the make-payment screen, any other value the direct debit screen
internal class BraintreeNonceHandler(
    private val viewModel: StateViewModel<*>,
    private val flowType: Int
) : Function4<String, String?, String?, String?, Unit> {
    override fun invoke(nonce: String, lastName: String?, accountName: String?, firstName: String?) {
        when (flowType) {
            0 -> {
                // The casts assume the view model and its state match flowType; a mismatch throws
                // ClassCastException.
                val viewModel = viewModel as MakePaymentViewModel
                val value = viewModel.state.value
                val type = (value as ScreenState).type
                val arrearsState = type as? ArrearsState
                // The one-off path is taken only when the view model has a one-off payment and the
                // screen is not a student arrears screen. For example, a student arrears screen
                // with a one-off payment still takes the sections path.
                if (viewModel.hasOneOffPayment && (arrearsState == null || !arrearsState.isStudent)) {

                    viewModel.dispatch(PaymentSuccessStateLoading)
                    viewModel.viewModelScope.launchCatching(
                        catchHandler = MakePaymentV2ErrorSuspend(viewModel)
                    ) {
                        DirectPaymentCoroutine(
                            viewModel,
                            nonce
                        )()
                    }
                } else {

                    viewModel.dispatch(PaymentSuccessSectionLoading)
                    viewModel.viewModelScope.launchCatching(
                        catchHandler = MakePaymentErrorSuspend(viewModel)
                    ) {
                        CardPaymentSectionsCoroutine(
                            viewModel,
                            nonce
                        )()
                    }
                }
            }

            else -> {
                val viewModel = viewModel as DirectDebitPaymentViewModel
                val value = viewModel.state.value
                val (paymentType) = value as DirectDebitPaymentState
                // Any other payment method ends the call with nothing dispatched.
                if (paymentType == PaymentMethod.CreditDebitCard) {
                    return viewModel.dispatch(
                        ExtensionResultLambda(
                            viewModel,
                            firstName,
                            lastName,
                            nonce,
                            3
                        )
                    )
                }
            }
        }
    }
}
