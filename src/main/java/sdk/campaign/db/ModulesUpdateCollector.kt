/*
 * Rewrites the dicePercentage of targeting modules for one campaign. It reads the modules JSON
 * from the first row of the incoming cursor and re-serialises each module with the keys
 * insertEvent uses, but takes dicePercentage from the constructor. It then updates the modules
 * column of the defaultevents rows matching campaignId. Finally it emits the number of updated
 * rows upstream, or 0 when the cursor is empty.
 */
package sdk.campaign.db

import android.content.ContentValues
import android.database.Cursor
import app.support.ModuleJsonParser
import condition.ModuleType
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

class ModulesUpdateCollector(
    val upstream: FlowCollector<Int>,
    val repository: EventRepository,
    val campaignId: String,
    val dicePercentage: Int
) : FlowCollector<Cursor> {
    override suspend fun emit(value: Cursor) {
        var updated = 0
        value.use { cursor ->
            if (cursor.count != 0) {
                // Only the first row is read; if several rows share campaignId, the update gives
                // them all this row's modules.
                cursor.moveToFirst()
                val modulesRaw = ModuleJsonParser.parse(
                    JSONArray(
                        cursor.getString(cursor.getColumnIndex("modules"))
                    )
                )
                val array = JSONArray()
                for (module in modulesRaw) {
                    val obj = JSONObject()
                    obj.put("type", module.type.type)
                    obj.put("value", module.value.toString())
                    obj.put("comparison", module.comparison.type)
                    obj.put("rule", module.rule.type)
                    if (module.type == ModuleType.TARGETING) {
                        // Example: with dicePercentage 30, each targeting module gets
                        // dicePercentage 30 whatever it stored before, while other modules only
                        // get re-serialised.
                        obj.put("dicePercentage", dicePercentage)
                    }
                    // Extras written after this can still replace dicePercentage if one of them
                    // uses that key.
                    for ((key, extra) in module.extras) {
                        obj.put(key, extra)
                    }
                    array.put(obj)
                }
                val modules = array.toString()
                val values = ContentValues()
                values.put("modules", modules)
                updated = repository.database.update(
                    "defaultevents",
                    values,
                    "campaignId = ? ",
                    arrayOf(campaignId)
                )
            }
        }
        // Runs after use has closed the cursor, so the count is emitted whether or not a row was
        // found.
        upstream.emit(updated)
    }
}
