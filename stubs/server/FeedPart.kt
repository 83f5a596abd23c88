/*
 * The fund's server replacement (see FundServer): the home and My Health feeds (FeedApi.getFeedContent,
 * read as FeedApiContent: {"data": {"memberName", "backgroundColour", "searchBar", "greetings", "sections"}}),
 * from the data file's "feed": {"home": {...}, "health": {...}}, the member's given name as memberName.
 * The capabilities' homeScreen.get_home and healthScreen.get_healthScreen name these paths. A section's "link"
 * given as a path is handed out as a link to this server: the home's dynamic extras section (myExtrasUsage) names
 * EXTRAS, the member's remaining benefits (read as MyBenefits, {"data": {"remainingBenefits": {"benefitItems"}}})
 * from the data file's "cover.benefits", as CoverPart answers them for the capabilities' link.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object FeedPart : Part {

    const val HOME = "/feed/v1/home"
    const val HEALTH = "/feed/v1/health"
    const val EXTRAS = "/feed/v1/extras-usage"

    override val routes = listOf(
        Route("GET", HOME) { call -> feed(call, "home") },
        Route("GET", HEALTH) { call -> feed(call, "health") },
        Route("GET", EXTRAS) { call ->
            val items = call.server.data.section("cover")?.get("benefits") ?: JsonArray(emptyList())
            Answer.data(JsonObject(mapOf("remainingBenefits" to JsonObject(mapOf("benefitItems" to items)))))
        },
    )

    private fun feed(call: Call, name: String): Answer {
        val feed = call.server.data.section("feed")?.section(name)
            ?: return Answer.error(404, "the data file holds no $name feed")
        val memberName = call.server.data.section("member")?.get("givenName") ?: JsonPrimitive(null as String?)
        val sections = (feed["sections"] as? JsonArray).orEmpty().map { section ->
            val link = ((section as JsonObject)["link"] as? JsonPrimitive)?.content
            if (link != null && link.startsWith("/")) JsonObject(section + ("link" to JsonPrimitive(call.link(link)))) else section
        }
        return Answer.data(JsonObject(feed + ("memberName" to memberName) + ("sections" to JsonArray(sections))))
    }
}
