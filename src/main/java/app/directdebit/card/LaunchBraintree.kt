/*
 * Event asking the screen to open the drop-in for this payment type.
 */
package app.directdebit.card

import app.ui.CardOrPayPal

data class LaunchBraintree(
    val braintreePaymentType: CardOrPayPal
) : CardEvent
