package app.claims.review

import app.directdebit.DirectDebitEvent

/**
 * The bank account screen's event that asks to confirm stopping the payment.
 */
object ConfirmStopPayment : DirectDebitEvent {
    @JvmField
    val instance = this
}
