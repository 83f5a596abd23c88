/*
 * The fund's server replacement (see FundServer): the member's notification settings (PreferencesApi:
 * getPreferences read as BaseResponse<AllPreferences>, {"data": {"pushNotifications": {"marketing"}}};
 * savePreferences, a PATCH of the same shape, read as BaseResponse<UpdatePreferencesResult>,
 * {"data": {"updated": true}}), from the data file's "preferences"; a save replaces them, so the next
 * read shows it. The capabilities' preferences.all_preferences names this path.
 */
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object PreferencesPart : Part {

    const val PATH = "/preferences/v1/all"

    override val routes = listOf(
        Route("GET", PATH) { call ->
            Answer.data(call.server.data.section("preferences") ?: return@Route Answer.error(404, "the data file holds no preferences"))
        },
        Route("PATCH", PATH) { call ->
            val posted = call.json().jsonObject
            val pushNotifications = posted["pushNotifications"] as? JsonObject
                ?: return@Route Answer.error(400, "no pushNotifications posted")
            call.server.update { data -> JsonObject(data + ("preferences" to buildJsonObject { put("pushNotifications", pushNotifications) })) }
            Answer.data(buildJsonObject { put("updated", true) })
        },
    )
}
