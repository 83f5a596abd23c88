/*
 * The fund's server replacement (see FundServer): the member's products (ProductsApi, read as
 * ProductsResponse and, under the V3 toggle, ProductsV3Response), from the data file's "products":
 * [{"id", "name", "parties": [{"id", "name", "relationship"}]}].
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object ProductsPart : Part {

    const val PATH = "/member-products/v1/products"
    const val PATH_V3 = "/member-products/v3/products"

    override val routes = listOf(
        Route("GET", PATH) { call ->
            val products = products(call) ?: return@Route Answer.error(404, "the data file holds no products")
            Answer.data(buildJsonObject { put("products", products) })
        },
        // V3 names each party's product on the party.
        Route("GET", PATH_V3) { call ->
            val products = products(call) ?: return@Route Answer.error(404, "the data file holds no products")
            Answer.data(buildJsonObject {
                put("products", buildJsonArray {
                    for (product in products.map { it.jsonObject }) add(buildJsonObject {
                        put("name", product["name"]!!)
                        put("parties", buildJsonArray {
                            for (party in product["parties"]!!.jsonArray.map { it.jsonObject }) add(JsonObject(party + ("productId" to product["id"]!!)))
                        })
                    })
                })
            })
        },
    )

    /** The member's products, or null when the data holds none. */
    fun products(call: Call): JsonArray? = (call.server.data["products"] as? JsonArray)?.takeIf { it.isNotEmpty() }

    /** The product of that id that the party belongs to, or null. */
    fun product(call: Call, partyId: String, productId: String): JsonObject? =
        products(call)?.map { it.jsonObject }?.firstOrNull { product ->
            product["id"]?.toString()?.trim('"') == productId &&
                product["parties"]!!.jsonArray.any { it.jsonObject["id"]?.toString()?.trim('"') == partyId }
        }
}
