/*
 * Serializable model holding one endpoint string; the key has no default, so it must be supplied,
 * though its value may be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentEndpoints(
    val get_clientToken: String?,
)
