/*
 * Decodes a JSON object whose required, non-null endpoints field holds PaymentEndpoints.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentEndpoint(
    val endpoints : PaymentEndpoints
)
