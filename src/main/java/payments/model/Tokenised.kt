/*
 * Carries one nonce string, serialized by PaymentMethodBodyTokenisedSerializer.
 */
package payments.model

import kotlinx.serialization.Serializable

@Serializable(with = PaymentMethodBodyTokenisedSerializer::class)
data class Tokenised(
    val nonce: String
)
