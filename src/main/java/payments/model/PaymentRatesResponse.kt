/*
 * Holds one nullable data value, serialized by the plugin-generated serializer.
 */
package payments.model

import kotlinx.serialization.Serializable

@Serializable
public data class PaymentRatesResponse(
    val data: Data?,
)
