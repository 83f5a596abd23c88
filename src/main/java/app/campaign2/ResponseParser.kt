/*
 * Turns an HTTP response into either a list of campaign models or an id string, chosen by mode.
 * Mode 0 reads the body as a JSON array and keeps one model per object that parses. Any other mode
 * returns the last path segment of the Location header, or an empty string when the headers or
 * that header are missing.
 */
package app.campaign2

import app.display.AlertPosition
import app.feedback2.CampaignModel
import app.network.HttpResponse
import app.network2.JsonFieldReader
import app.support.TargetingParser
import java.util.Locale
import kotlin.jvm.internal.Lambda
import org.json.JSONArray
import org.json.JSONObject

class ResponseParser(
    private val repository: TargetingApiClient,
    private val mode: Int,
) : Lambda<Any>(1), (HttpResponse) -> Any {
    override fun invoke(response: HttpResponse): Any {
        return when (mode) {
            0 -> {
                val parsed = ArrayList<CampaignModel>()
                val array = JSONArray(response.body)
                if (array.length() == 0) return parsed
                val entries = ArrayList<JSONObject>().apply {
                    // getJSONObject runs outside runCatching, so a non-object element throws for
                    // the whole response rather than being skipped.
                    for (i in 0 until array.length()) add(array.getJSONObject(i))
                }
                // Entries that fail to parse are skipped
                val models = entries.mapNotNull { entry ->
                    runCatching {
                        // getString throws on missing keys, so every field but last_modified_at is
                        // required; optString gives an empty string when that one is absent.
                        CampaignModel(
                            id = entry.getString("id"),
                            status = entry.getString("status"),
                            0,
                            targetingId = entry.getString("targeting_options_id"),
                            formId = entry.getString("form_id"),
                            createdAt = entry.getString("created_at"),
                            lastModifiedAt = entry.optString("last_modified_at"),
                            position = AlertPosition.parse(entry.getString("position")),
                            intervalSeconds = TargetingParser.parseIntervalSeconds(JsonFieldReader.read("reactivation", entry)),
                        )
                    }.getOrNull()
                }
                parsed.addAll(models)
                parsed
            }
            else -> {
                val headers = response.headers
                if (headers != null) {
                    // Header names get a capital first letter, so "location" is found as "Location"
                    val normalized = headers.mapKeys { (key, _) ->
                        key.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    }
                    val location = normalized["Location"]
                    if (location != null) {
                        val lastSegment = location.split("/").lastOrNull()
                        if (lastSegment != null) return lastSegment
                    }
                }
                ""
            }
        }
    }
}
