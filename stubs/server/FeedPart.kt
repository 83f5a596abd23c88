/*
 * The fund's server replacement (see FundServer): the home and My Health feeds (FeedApi.getFeedContent,
 * read as FeedApiContent: {"data": {"memberName", "backgroundColour", "searchBar", "greetings", "sections"}}),
 * from the data file's "feed": {"home": {...}, "health": {...}}, the member's given name as memberName.
 * The capabilities' homeScreen.get_home and healthScreen.get_healthScreen name these paths.
 */
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object FeedPart : Part {

    const val HOME = "/feed/v1/home"
    const val HEALTH = "/feed/v1/health"

    override val routes = listOf(
        Route("GET", HOME) { call -> feed(call, "home") },
        Route("GET", HEALTH) { call -> feed(call, "health") },
    )

    private fun feed(call: Call, name: String): Answer {
        val feed = call.server.data.section("feed")?.section(name)
            ?: return Answer.error(404, "the data file holds no $name feed")
        val memberName = call.server.data.section("member")?.get("givenName") ?: JsonPrimitive(null as String?)
        return Answer.data(JsonObject(feed + ("memberName" to memberName)))
    }
}
