/*
 * Serializable party with an id, name, optional relationship and optional request headers.
 */
package au.com.valdevan.domain.model.products

import kotlinx.serialization.Serializable

@Serializable
data class Party(
    val id: String,
    val name: String,
    val relationship: String?,
    val requestHeaders: List<RequestHeader>?,
)
