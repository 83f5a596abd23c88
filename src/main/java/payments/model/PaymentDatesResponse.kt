/*
 * Wraps a nullable PaymentDatesData, serialized through PaymentDatesResponseSerializer.
 */
package payments.model

import kotlinx.serialization.Serializable

@Serializable(with = PaymentDatesResponseSerializer::class)
data class PaymentDatesResponse(
    val data: PaymentDatesData?
)
