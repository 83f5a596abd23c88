/*
 * Make-payment event that carries a ResultResponseData payload.
 */
package app.makepayment

import au.com.valdevan.domain.model.ResultResponseData

data class PaymentSuccessV2(
    val data: ResultResponseData
) : MakePaymentEvent
