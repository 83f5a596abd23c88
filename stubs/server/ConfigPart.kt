/*
 * The fund's server replacement (see FundServer): the app's config (ConfigApi.getConfig, read as
 * ConfigResponse). Built from the data file's "config" section (the sign-in client's settings,
 * feature toggles, alert, retry and refresh settings, analytics) with the sign-in domain that the
 * server was given, and with the links to this server's own products, capabilities and hand-off
 * nonce endpoints. Without a config in the data or a sign-in domain it answers 503.
 */
package server

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ConfigPart : Part {

    const val PATH = "/insurer-hsp-configuration-api/v1/config"

    override val routes = listOf(Route("GET", PATH, ::config))

    private fun config(call: Call): Answer {
        val config = call.server.data.section("config") ?: return Answer.error(503, "the data file holds no config")
        val domain = call.server.authDomain ?: return Answer.error(503, "no sign-in domain was given")
        val auth = config.section("auth") ?: return Answer.error(503, "the data file's config holds no auth")
        return Answer.data(buildJsonObject {
            put("config", buildJsonObject {
                put("auth", buildJsonObject {
                    // The client's settings may name the sign-in domain as {authDomain}.
                    for ((key, value) in auth) put(key, value.withDomain(domain))
                    put("domain", domain)
                    put("endpoints", buildJsonObject {
                        put("logout", "https://$domain/v2/logout")
                        put("get_handoffNonce", call.link(HandoffNoncePart.PATH))
                    })
                })
                put("featureToggles", config.section("featureToggles") ?: JsonObject(emptyMap()))
                put("products", buildJsonObject {
                    put("switchingPermitted", config["switchingPermitted"] ?: JsonPrimitive(true))
                    put("endpoints", buildJsonObject {
                        put("get_memberProducts", call.link(ProductsPart.PATH))
                        put("get_memberProductsV3", call.link(ProductsPart.PATH_V3))
                    })
                })
                put("capabilities", buildJsonObject {
                    put("endpoints", buildJsonObject {
                        put("get_capabilities", call.link(CapabilitiesPart.PATH))
                    })
                })
                put("notifications", buildJsonObject { config["alert"]?.let { put("alert", it) } })
                // The rest as the data gives it (analytics, retry and refreshIntervals are required).
                for (key in listOf("analytics", "usabilla", "sentry", "appHops", "kaosAccess", "retry",
                        "refreshIntervals", "legacyGreenpass", "updateConfiguration")) {
                    config[key]?.let { put(key, it) }
                }
            })
        })
    }

    private fun JsonElement.withDomain(domain: String): JsonElement =
        if (this is JsonPrimitive && isString) JsonPrimitive(content.replace("{authDomain}", domain)) else this
}
