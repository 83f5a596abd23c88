/*
 * Serializable model whose only field is a required ProductsEndpoint object.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Products(
    val endpoints: ProductsEndpoint,
)
