/*
 * The fund's API servers, replaced on this machine: a small HTTP server, on the JDK's
 * com.sun.net.httpserver, that answers the app's calls from a JSON data file of one member
 * (member.json beside this file, or the file a test hands it) and from what was posted. Each part's
 * endpoints stand in a file of their own (ConfigPart, ProductsPart ...), listed in Parts.kt; a
 * request that no part or no data answers gets the error status the app handles. The app reaches it
 * through its own setting, the "commons" preference base_url_selection, and then through the links
 * that this server's config and capabilities give. authDomain, a setting given at the start, is the
 * sign-in service's domain that the config hands on (the sign-in stand-in's "127.0.0.1:PORT").
 *
 * The data file is one JSON object, a section per part: "member" (the member's details and the
 * identities that the sign-in stand-in puts in the tokens), "config" (the sign-in client's settings
 * under "auth", where {authDomain} stands for the domain, "featureToggles", "alert",
 * "switchingPermitted", "analytics", "retry", "refreshIntervals"), "products" (the member's, each
 * with its parties), "capabilities" (by product id, in CapabilityResponse's shape; each "endpoints"
 * path becomes a link to this server), "disclaimers"; a part adds its own section. What a post
 * changes is written back into it (update), so the next read shows it.
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class FundServer(data: JsonObject, @Volatile var authDomain: String? = null) {

    constructor(dataFile: File, authDomain: String? = null) : this(read(dataFile), authDomain)

    /** The member's data: the data file as read, then as the posts change it. */
    @Volatile var data: JsonObject = data

    /** Changes the member's data, one change at a time (what a post changes shows on the next read). */
    @Synchronized
    fun update(change: (JsonObject) -> JsonObject) {
        data = change(data)
    }

    /** A network's delay before each answer (a test may set it: some screens handle their own event before the answer's). */
    @Volatile var latencyMs: Long = 0

    /** Every call received, in order. */
    val received: MutableList<Call> = CopyOnWriteArrayList()

    private var http: HttpServer? = null

    /** This server's address, "http://HOST:PORT/", once started. */
    lateinit var url: String
        private set

    /**
     * Starts on a free port of this machine (or the port given); [host] is the name its links give, one
     * that points at this machine (the tests' hosts file points the app's gateway name at it).
     */
    fun start(port: Int = 0, host: String = "127.0.0.1"): FundServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.executor = Executors.newCachedThreadPool { Thread(it, "fund-server").apply { isDaemon = true } }
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        http = server
        url = "http://$host:${server.address.port}/"
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The calls received on a path (without its query), in order. */
    fun calls(path: String): List<Call> = received.filter { it.path == path }

    private fun answer(exchange: HttpExchange) {
        val call = Call(
            this,
            exchange.requestMethod,
            exchange.requestURI.rawPath,
            exchange.requestURI.rawQuery,
            exchange.requestHeaders.mapKeys { it.key.lowercase() },
            exchange.requestBody.readBytes().toString(Charsets.UTF_8),
        )
        received.add(call)
        if (latencyMs > 0) Thread.sleep(latencyMs)
        val answer = try {
            route(call)
        } catch (e: Exception) {
            Answer.error(500, e.toString())
        }
        val body = answer.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.write(body)
    }

    private fun route(call: Call): Answer {
        var pathKnown = false
        for (part in parts) for (route in part.routes) {
            val params = route.match(call.path) ?: continue
            pathKnown = true
            if (route.method.equals(call.method, ignoreCase = true)) {
                call.params = params
                return route.answer(call)
            }
        }
        return if (pathKnown) Answer.error(405, "method not allowed") else Answer.error(404, "no such endpoint")
    }

    companion object {
        /** The data file shipped beside this server (the tests run in the project's folder). */
        @JvmField val DATA_FILE = File("stubs/server/member.json")

        val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

        fun read(file: File): JsonObject = json.parseToJsonElement(file.readText()).jsonObject
    }
}
