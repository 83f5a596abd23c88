/*
 * Serializable holder of one nullable string field with no default.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductsEndpoint(
    val get_memberProducts: String?,
)
