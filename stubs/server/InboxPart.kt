/*
 * The fund's server replacement (see FundServer): the member's messages (CommsApi). The list
 * (read as CommsResponse: {"data": {"list": [{"id", "title", "category", "sentDate", "contentType", "contentUrl"}]}})
 * and one message's detail (CommsMessageDetailResponse: {"data": {"detail": {"body", "attachments"}}}),
 * from the data file's "inbox": {"messages": [...]}, each message with its "body" and "attachments".
 * The capabilities' commsInbox.get_commsList and get_commsMessageDetail name these paths; an unknown
 * message gets 404.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object InboxPart : Part {

    const val LIST = "/comms/v1/messages"
    const val DETAIL = "/comms/v1/messages/{messageId}"

    override val routes = listOf(
        Route("GET", LIST) { call ->
            Answer.data(buildJsonObject {
                put("list", buildJsonArray {
                    for (message in messages(call)) add(JsonObject(message - "body" - "attachments"))
                })
            })
        },
        Route("GET", DETAIL) { call ->
            val id = call.params.getValue("messageId")
            val message = messages(call).firstOrNull { it["id"]?.jsonPrimitive?.content == id }
                ?: return@Route Answer.error(404, "no message $id")
            Answer.data(buildJsonObject {
                put("detail", buildJsonObject {
                    put("body", message["body"] ?: kotlinx.serialization.json.JsonNull)
                    put("attachments", message["attachments"] ?: JsonArray(emptyList()))
                })
            })
        },
    )

    private fun messages(call: Call): List<JsonObject> =
        (call.server.data.section("inbox")?.get("messages") as? JsonArray)?.map { it.jsonObject }.orEmpty()
}
