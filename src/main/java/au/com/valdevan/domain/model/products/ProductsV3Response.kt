package au.com.valdevan.domain.model.products

import kotlinx.serialization.Serializable

/**
 * The member products of the V3 endpoint: {"data":{"products":[...]}}, each party naming the product
 * it belongs to.
 */
@Serializable
data class ProductsV3Response(
    val data: Data
) {
    @Serializable
    data class Data(
        val products: List<Product>
    )

    @Serializable
    data class Product(
        val name: String,
        val parties: List<Party>
    )

    @Serializable
    data class Party(
        val id: String,
        val productId: String,
        val name: String,
        val relationship: String?
    )
}
