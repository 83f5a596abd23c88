/*
 * The fund's server replacement (see FundServer): the member's rewards session (RewardsApi.fetch,
 * a POST to the capabilities' rewards.get_rewardsSession link with its "{scopedContactId}" filled
 * as "nib:" and the selected party, read as RewardSession: {"data": {"rewardsResponse":
 * {"isEligible", "portalUrl"}}}), from the data file's "rewards": the party's eligibility and the
 * portal's path, handed out as a link to this server that names the member. A party that no
 * product holds gets 404; an ineligible member gets no portal link.
 */
package server

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object RewardsPart : Part {

    const val SESSION = "/rewards/v1/sessions/{scopedContactId}"

    override val routes = listOf(
        Route("POST", SESSION) { call ->
            val partyId = call.params.getValue("scopedContactId").removePrefix("nib:")
            val known = ProductsPart.products(call)?.any { product ->
                product.jsonObject["parties"]!!.jsonArray.any { it.jsonObject["id"]?.jsonPrimitive?.content == partyId }
            } == true
            if (!known) return@Route Answer.error(404, "no party $partyId")
            val rewards = call.server.data.section("rewards")
                ?: return@Route Answer.error(404, "the data file holds no rewards")
            val eligible = rewards["eligible"]?.jsonPrimitive?.boolean == true
            val portal = rewards["portal"]?.jsonPrimitive?.content
            Answer.data(buildJsonObject {
                put("rewardsResponse", buildJsonObject {
                    put("isEligible", eligible)
                    put("portalUrl", if (eligible && portal != null) JsonPrimitive(call.link(portal) + "?member=" + partyId) else JsonPrimitive(null as String?))
                })
            })
        },
    )
}
