/*
 * The pieces each part of the fund's server replacement (see FundServer) is written with: a Part
 * lists its routes, a Route answers a method and a path pattern ("/members/{partyId}/policy"), a
 * Call is one request as received, an Answer the status and JSON body sent back.
 */
package server

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

interface Part {
    val routes: List<Route>
}

class Route(val method: String, val path: String, val answer: (Call) -> Answer) {
    private val segments = path.trim('/').split('/')

    /** The pattern's {names} and the values standing there, or null when the path doesn't match. */
    fun match(requested: String): Map<String, String>? {
        val given = requested.trim('/').split('/')
        if (given.size != segments.size) return null
        val params = HashMap<String, String>()
        for (i in segments.indices) {
            val segment = segments[i]
            if (segment.startsWith("{") && segment.endsWith("}")) {
                params[segment.substring(1, segment.length - 1)] = given[i]
            } else if (segment != given[i]) {
                return null
            }
        }
        return params
    }
}

class Call(
    val server: FundServer,
    val method: String,
    val path: String,
    val query: String?,
    /** Header names in lower case. */
    val headers: Map<String, List<String>>,
    val body: String,
) {
    /** The values of the route's {names}. */
    var params: Map<String, String> = emptyMap()

    fun header(name: String): String? = headers[name.lowercase()]?.firstOrNull()

    /** The posted body as JSON. */
    fun json(): JsonElement = FundServer.json.parseToJsonElement(body)

    /** A link to this server: its address and the path given. */
    fun link(path: String): String = server.url + path.trimStart('/')

    override fun toString() = "$method $path"
}

class Answer(val status: Int, val body: String) {
    companion object {
        fun ok(body: JsonElement) = Answer(200, body.toString())

        /** An answer in the response models' envelope: {"data": ...}. */
        fun data(data: JsonElement) = ok(buildJsonObject { put("data", data) })

        fun error(status: Int, message: String) = Answer(status, buildJsonObject {
            put("error", buildJsonObject { put("status", status); put("message", message) })
        }.toString())
    }
}

/** The member data's section under name, or null. */
fun JsonObject.section(name: String): JsonObject? = this[name] as? JsonObject
