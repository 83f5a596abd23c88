/*
 * Serializable products reply, in which the product list sits inside a nested data object.
 */
package au.com.valdevan.domain.model.products

import kotlinx.serialization.Serializable

@Serializable
data class ProductsResponse(
    val data: Data
) {
    @Serializable
    data class Data(
        val products: List<Product>
    )
}
