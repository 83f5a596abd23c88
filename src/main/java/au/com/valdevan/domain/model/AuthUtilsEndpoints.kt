/*
 * Serializable model carrying two nullable strings, read and written through
 * kotlinx.serialization; either value may be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthUtilsEndpoints(
    val get_entitlements_token: String?,
    val get_handoff_nonce: String?,
)
