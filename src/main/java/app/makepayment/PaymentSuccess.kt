package app.makepayment

import au.com.valdevan.features.common.ResultScreenData

/**
 * Wraps ResultScreenData as a MakePaymentEvent payload.
 */
data class PaymentSuccess(
    val data: ResultScreenData
) : MakePaymentEvent
