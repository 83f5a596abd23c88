/*
 * The fund's server replacement (see FundServer): the member's cover content (StudentExtensionApi
 * getApiContent, read as APIContent: {"data": {"cover": {"sections": ...}}}), the content element
 * named by the path's slug from the data file's "cover" -> "content". The cover screen reaches it
 * through the capabilities' legacyContent "get_contentElement" link, its last segment the slug
 * ("cover"). An element the data doesn't hold gets 404.
 * - The remaining benefits (BenefitsService.fetchByPath, read as MyBenefits) of a contact that is a
 *   party of one of the member's products: the data file's "cover" -> "benefits"; another contact
 *   gets 404. The capabilities' benefits.remaining "get_benefits" link names the path.
 * - The product info (MemberApi.getInclusionsExclusions, read as InclusionsExclusions) of the
 *   hospital or the extras cover: "cover" -> "productInfo" by type, at the capabilities' policy links
 *   get_hospitalProductInfo and get_extrasProductInfo.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object CoverPart : Part {

    const val CONTENT_PATH = "/content/v1/elements/{slug}"
    const val BENEFITS = "/benefits/v1/remaining/{contactId}"
    const val PRODUCT_INFO = "/cover/v1/product-info/{type}"

    override val routes = listOf(
        Route("GET", CONTENT_PATH) { call ->
            val slug = call.params.getValue("slug")
            val element = call.server.data.section("cover")?.section("content")?.get(slug)
                ?: return@Route Answer.error(404, "the data file holds no content element $slug")
            Answer.data(buildJsonObject { put(slug, element) })
        },
        Route("GET", BENEFITS) { call ->
            val contactId = call.params.getValue("contactId")
            val party = (call.server.data["products"] as? JsonArray).orEmpty().flatMap { (it as JsonObject)["parties"] as? JsonArray ?: JsonArray(emptyList()) }
                .any { ((it as JsonObject)["id"] as? JsonPrimitive)?.content == contactId }
            if (!party) return@Route Answer.error(404, "contact $contactId is no party of the member's products")
            val items = call.server.data.section("cover")?.get("benefits") ?: JsonArray(emptyList())
            Answer.data(buildJsonObject { put("remainingBenefits", buildJsonObject { put("benefitItems", items) }) })
        },
        Route("GET", PRODUCT_INFO) { call ->
            val type = call.params.getValue("type")
            val info = call.server.data.section("cover")?.section("productInfo")?.get(type)
                ?: return@Route Answer.error(404, "the data file holds no $type product info")
            Answer.data(info)
        },
    )
}
