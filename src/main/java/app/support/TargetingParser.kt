/*
 * Turns campaign JSON into targeting models and converts event-limit intervals to seconds. Parsing
 * requires options.rule and id, reads default-event modules leniently, and wraps the modules in a
 * campaign with a fresh random identifier.
 */
package app.support

import app.feedback.UsabillaLogger
import app.feedback.Campaign
import app.ui2.RuleParser
import com.usabilla.sdk.ixrarex.eventengine.TargetingOptionsModel
import org.json.JSONObject
import java.util.UUID

fun parseIntervalSeconds(eventLimit: JSONObject?): Long {
    var f = 0L
    if (eventLimit == null) return f
    f = if (eventLimit.has("interval")) eventLimit.getInt("interval").toLong() else 0L
    val unit = eventLimit.optString("unit")
    // Months and years are fixed at 30 and 365 days, so interval 2 with unit weeks gives 1209600.
    return when(unit) {
        "days" -> f * 86400L
        "weeks" -> f * 604800L
        "months" -> f * 2592000L
        "years" -> f * 31536000L
        // A missing or unknown unit counts as days
        else -> f * 86400L
    }
}

fun parseTargetingOptions(item: JSONObject): TargetingOptionsModel {
    val options = item.getJSONObject("options").getJSONObject("rule")
    val rule = RuleParser.parseRule(options)
    val lastModified = item.takeIf { it.has("last_modified_at") }?.getString("last_modified_at")
    val id = item.getString("id")
    var modules: List<ZoneModule> = emptyList()
    // A module parsing failure is logged and leaves the list empty, so the model is still built.
    try {
        modules = item.optJSONObject("default_events")?.optJSONArray("modules")?.parseModules().orEmpty()
    } catch (e: Exception) {
        UsabillaLogger.logError("Parsing default event in campaign with id $id failed.")
    }
    val campaign = Campaign(UUID.randomUUID().toString(), modules.filter { it.type != ModuleType.NONE })
    return TargetingOptionsModel(rule, id, lastModified, campaign)
}
