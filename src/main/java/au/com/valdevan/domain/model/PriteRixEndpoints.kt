/*
 * Serializable holder for one nullable get_card string, stored under that exact key.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PriteRixEndpoints(
    val get_card: String?,
)
