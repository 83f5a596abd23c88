/*
 * Serializable wrapper that nests a PriteRixEndpoints value under the key endpoints.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PriteRixEndpoint(
    val endpoints: PriteRixEndpoints,
)
