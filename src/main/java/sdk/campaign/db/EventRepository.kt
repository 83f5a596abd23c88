/*
 * Stores and reads campaign events in SQLite. cursorToEvent and insertEvent are the two directions
 * of one row layout in the defaultevents table, where modules are kept as a JSON array string.
 * CursorListCollector uses cursorToEvent to turn query results into Campaign lists.
 * observeTrackingValue and saveEvents build flows over the same database with DatabaseFlowUtils.
 * When the upstream fails, they emit fallback values from EmitterContinuation instead.
 */
package sdk.campaign.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.base.TrackingLambda
import app.dispatch.SaveEventsCallback
import app.eventengine.conditions.TargetingCondition
import app.support.DatabaseFlowUtils
import app.support.ModuleJsonParser
import campaign.Campaign
import condition.ModuleType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ref.ButtonItem
import ref.ResultHolder
import transform.TransformedFlow

/**
 * Repository for campaign events stored in the local SQLite database.
 */
public class EventRepository(db: SQLiteDatabase) {

    /**
     * Public, so collectors such as ModulesUpdateCollector run updates on it directly.
     */
    public val database: SQLiteDatabase = db

    public companion object {
        @JvmStatic
        public fun cursorToEvent(repository: EventRepository, cursor: Cursor): Campaign {
            // getColumnIndex yields -1 for a column missing from the query, so every column read
            // here must be in the projection, as SELECT * on defaultevents provides.
            val id = cursor.getString(cursor.getColumnIndex("id"))
            val campaignId = cursor.getString(cursor.getColumnIndex("campaignId"))
            val targetingId = cursor.getString(cursor.getColumnIndex("targetingId"))
            val formId = cursor.getString(cursor.getColumnIndex("campaignFormId"))
            val modules = cursor.getString(cursor.getColumnIndex("modules"))
            // Malformed modules text makes the JSONArray constructor throw JSONException.
            val originalModules = ModuleJsonParser.parse(JSONArray(modules))
            val bannerPosition = cursor.getString(cursor.getColumnIndex("bannerPosition"))
            val createdAt = cursor.getString(cursor.getColumnIndex("createdAt"))
            val resetDuration = cursor.getLong(cursor.getColumnIndex("resetDuration"))
            // lastModifiedAt is written by insertEvent but not read back here.
            return Campaign(
                id = id,
                modules = originalModules,
                campaignId = campaignId,
                campaignFormId = formId,
                targetingId = targetingId,
                bannerPosition = bannerPosition,
                createdAt = createdAt,
                resetDuration = resetDuration
            )
        }

        /**
         * Serialises [e] (a [Campaign]) and its modules into a row of the
         * `defaultevents` table.
         */
        @JvmStatic
        @Throws(JSONException::class)
        public fun insertEvent(repository: EventRepository, database: SQLiteDatabase, e: Campaign) {
            val array = JSONArray()
            for (module in e.modules) {
                val obj = JSONObject()
                obj.put("type", module.type.type)
                obj.put("value", module.value.toString())
                obj.put("comparison", module.comparison.type)
                obj.put("rule", module.rule.type)
                // Only targeting modules carry dicePercentage, taken from the module's toValue;
                // ModulesUpdateCollector later rewrites this key.
                if (module.type == ModuleType.TARGETING) {
                    obj.put("dicePercentage", (module as TargetingCondition).toValue)
                }
                // Extras are put last, so an extra named, for example, rule replaces the standard
                // key written above.
                for ((key, extra) in module.extras) {
                    obj.put(key, extra)
                }
                array.put(obj)
            }
            val modules = array.toString()
            val values = ContentValues().apply {
                put("id", e.id)
                put("campaignId", e.campaignId)
                put("targetingId", e.targetingId)
                put("campaignFormId", e.campaignFormId)
                put("modules", modules)
                put("bannerPosition", e.bannerPosition)
                put("createdAt", e.createdAt)
                put("resetDuration", e.resetDuration)
                put("lastModifiedAt", e.lastModifiedAt)
            }
            database.insert("defaultevents", null, values)
        }
    }


    /**
     * Returns a flow over the tracking record identified by [key]; on error it emits null.
     */
    public fun observeTrackingValue(key: String): Flow<Any?> {
        val trackingLambda = TrackingLambda(key, 10)
        // Errors from the database flow or the transform are caught and replaced by one null
        // emission from EmitterContinuation(5); inside catch, this is the downstream
        // FlowCollector.
        return TransformedFlow(DatabaseFlowUtils.createDatabaseFlow(this.database, trackingLambda), 6).catch { cause ->
            EmitterContinuation(5).invoke(this, cause)
        }
    }


    /**
     * Loads the stored events, then returns a database flow that saves the supplied
     * [events] through [SaveEventsCallback].
     */
    public suspend fun saveEvents(events: ArrayList<Campaign>): Any? {
        // holder carries the stored events into SaveEventsCallback together with the new ones.
        val holder = ResultHolder<Any?>(0)
        val e = SingleMappedFlow(
            DatabaseFlowUtils.createDatabaseFlow(this.database, DefaultEventQueries.Companion.QUERY_EVENTS),
            this,
            0
        )
            .catch { cause -> EmitterContinuation(0).invoke(this, cause) }
            .toList(ArrayList<Any?>())
        // Only the first emission is kept, as the list of stored events.
        holder.value = e[0]
        val noStoredEvents = ButtonItem(0)
        // Example: with no rows in defaultevents, holder.value is an empty list and
        // noStoredEvents.value becomes true; otherwise it keeps its initial state.
        if ((holder.value as List<*>).isEmpty()) {
            noStoredEvents.value = true
        }
        return DatabaseFlowUtils.createDatabaseFlow(
            database,
            SaveEventsCallback(noStoredEvents, events, holder, this, 5)
        )
    }
}
