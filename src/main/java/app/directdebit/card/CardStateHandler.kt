/*
 * One function object with two roles, chosen by idx. Any non-zero idx turns a DirectDebitCardState
 * into a copy carrying LaunchBraintree for the view model's current payment type. idx 0 takes a
 * DialogInterface, clears the event and returns Unit.
 */
package app.directdebit.card

import android.content.DialogInterface
import app.ui.CardOrPayPal

internal class CardStateHandler(
    private val viewModel: CardPaymentViewModel,
    private val idx: Int
) : Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        if (idx != 0) {
            val newState = it as DirectDebitCardState
            val paymentOption = viewModel.state.value.paymentMethodType
            var type = when (paymentOption) {
                PaymentMethodType.Card -> CardOrPayPal.Card
                PaymentMethodType.PayPal -> CardOrPayPal.PayPal
            }
            return newState.copy(event = LaunchBraintree(type))
        } else {
            val dialog = it as DialogInterface
            viewModel.setState { copy(event = null) }
            return Unit
        }
    }

}
