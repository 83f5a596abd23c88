/*
 * Serializable payload carrying a single non-null device identifier string.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class HandOffNonceRequest(
    val deviceId: String
)
