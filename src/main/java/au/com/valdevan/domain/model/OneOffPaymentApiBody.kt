/*
 * Pairs a nonce string with an Int amount, unlike the Float bounds held by OneOffPayment.
 */
package au.com.valdevan.domain.model

data class OneOffPaymentApiBody(
    val nonce: String,
    val amount: Int
)
