package payments.model

import kotlinx.serialization.Serializable

/**
 * No defaults: decoding needs all three keys, and only effectiveDate may be null.
 */
@Serializable
data class MakePaymentApiBody(
    val nonce: String,
    val amount: Int,
    val effectiveDate: String?
)
