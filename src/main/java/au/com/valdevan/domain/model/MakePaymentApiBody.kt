/*
 * Serializable payment request: nonce, integer amount, and nullable effective date.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MakePaymentApiBody(
    val nonce: String,
    val amount: Int,
    val effectiveDate: String?
)
