/*
 * The fund's server replacement (see FundServer): the member's cover content (StudentExtensionApi
 * getApiContent, read as APIContent: {"data": {"cover": {"sections": ...}}}), the content element
 * named by the path's slug from the data file's "cover" -> "content" (or "account" -> "content", or,
 * for the other screens' elements, such as contact us's "contactUs", its "content"). The cover screen reaches it
 * through the capabilities' legacyContent "get_contentElement" link, its last segment the slug
 * ("cover"). An element the data doesn't hold gets 404.
 */
package server

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object CoverPart : Part {

    const val CONTENT_PATH = "/content/v1/elements/{slug}"

    override val routes = listOf(
        Route("GET", CONTENT_PATH) { call ->
            val slug = call.params.getValue("slug")
            val element = call.server.data.section("cover")?.section("content")?.get(slug)
                ?: call.server.data.section("account")?.section("content")?.get(slug)
                ?: call.server.data.section("content")?.get(slug)
                ?: return@Route Answer.error(404, "the data file holds no content element $slug")
            Answer.data(buildJsonObject { put(slug, element) })
        },
    )
}
