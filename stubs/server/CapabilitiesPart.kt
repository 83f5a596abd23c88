/*
 * The fund's server replacement (see FundServer): a member product's capabilities (CapabilityApi,
 * read as BaseResponse<CapabilityResponse>: {"data": {"config": {...}}}), from the data file's
 * "capabilities" by product id, for a party of that product. Each "endpoints" link that the data
 * gives as a path ("/claims/v2/home") is handed out as a link to this server; a part that answers
 * such a link adds its route in a Part of its own. An unknown party or product gets 404.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object CapabilitiesPart : Part {

    const val PATH = "/capabilities/v1/{partyId}/{productId}"

    override val routes = listOf(
        Route("GET", PATH) { call ->
            val partyId = call.params.getValue("partyId")
            val productId = call.params.getValue("productId")
            ProductsPart.product(call, partyId, productId)
                ?: return@Route Answer.error(404, "no product $productId of party $partyId")
            val capabilities = call.server.data.section("capabilities")?.section(productId)
                ?: return@Route Answer.error(404, "the data file holds no capabilities of product $productId")
            Answer.data(buildJsonObject { put("config", linked(capabilities, call, false)) })
        },
    )

    /** The data as given, with the paths under each "endpoints" object turned into links to this server. */
    private fun linked(element: JsonElement, call: Call, inEndpoints: Boolean): JsonElement = when {
        element is JsonObject -> JsonObject(element.mapValues { (key, value) -> linked(value, call, inEndpoints || key == "endpoints") })
        element is JsonArray -> JsonArray(element.map { linked(it, call, false) })
        inEndpoints && element is JsonPrimitive && element.isString && element.content.startsWith("/") -> JsonPrimitive(call.link(element.content))
        else -> element
    }
}
