/*
 * Carries a quote id and nonce as serializable strings; decoding fails if either key is absent.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StudentExtensionPaymentProcessingData(
    @SerialName("quoteId")
    val quoteId: String,
    @SerialName("nonce")
    val nonce: String
)
