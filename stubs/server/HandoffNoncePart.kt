/*
 * The fund's server replacement (see FundServer): the hand-off nonce (HandoffNonceApi, read as
 * HandoffNonceResponse), by GET, or by POST with the device's id ({"deviceId"}). Each call issues a
 * new nonce, which the server keeps in the member's data, under "handoffNonces" (nonce: the device
 * id posted, "" for a GET), for the app hops' links to be checked against.
 */
package server

import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object HandoffNoncePart : Part {

    const val PATH = "/auth/v1/handoff-nonce"

    override val routes = listOf(
        Route("GET", PATH) { call -> issue(call, "") },
        Route("POST", PATH) { call ->
            val deviceId = (runCatching { call.json().jsonObject["deviceId"] }.getOrNull() as? JsonPrimitive)?.content
                ?: return@Route Answer.error(400, "no deviceId posted")
            issue(call, deviceId)
        },
    )

    private fun issue(call: Call, deviceId: String): Answer {
        val nonce = UUID.randomUUID().toString()
        call.server.update { data ->
            val issued = data.section("handoffNonces") ?: JsonObject(emptyMap())
            JsonObject(data + ("handoffNonces" to JsonObject(issued + (nonce to JsonPrimitive(deviceId)))))
        }
        return Answer.data(buildJsonObject { put("handOffNonce", buildJsonObject { put("nonce", nonce) }) })
    }
}
