package payments.model

import kotlinx.serialization.Serializable

/**
 * Both fields are required strings; no date or frequency parsing happens here.
 */
@Serializable
data class PaymentInfo(
    val paymentDate: String,
    val frequency: String
)
