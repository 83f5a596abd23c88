/*
 * Brings the campaigns table in line with an incoming list of CampaignModel. CampaignSync first
 * reads every stored id and lastModified value. It then deletes rows whose id is missing from the
 * list, updates a row for each incoming campaign, inserts campaigns that were not stored before,
 * and returns the combined count. CampaignTargetingUpdate rewrites only the targeting JSON column.
 * Both are plain (SQLiteDatabase) -> Int functions, so a caller can run either one against an open
 * database.
 */
package campaign.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.feedback2.CampaignModel
import app.support.DateTimeUtils
import app.ui2.RuleParser
import org.json.JSONObject

class CampaignSync(
    private val campaigns: List<CampaignModel>,
) : (SQLiteDatabase) -> Int {

    /**
     * This snapshot is taken before any delete. The deletions and the insert check at prevIds both
     * use it, so inserts are decided against the table as it was on entry.
     */
    override fun invoke(database: SQLiteDatabase): Int {
        // Stored campaign ids with their last modified dates
        val existingCampaigns = database.rawQuery(CampaignQuery.SELECT_ALL, null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor else null }
                .map(CampaignQuery.idAndLastModified)
                .toList()
        }

        val existingIds = existingCampaigns.map { it.first }

        // Example: stored ids [A, B] and incoming ids [B, C] give [A].
        val deletedCampaignIds = existingIds.filter { it !in campaigns.map { it.campaignId } }

        var rowsUpdated:Int = 0

        // Each delete adds the number of rows it removed, which is 0 if the id has already gone.
        deletedCampaignIds.forEach { deleteId ->
            rowsUpdated += database.delete("campaigns", "id = ?", arrayOf(deleteId))
        }

        // Ids whose stored copy is at least as recent; their targeting rule is kept
        val existingCampaignsWithNewData = existingCampaigns
            .filter { it.first in campaigns.map {it.campaignId}}
            .mapNotNull { stored ->
                campaigns.firstOrNull { it.campaignId == stored.first }
                    ?.let { campaign -> Pair(stored, Pair(campaign.campaignId, campaign.lastModified)) }
            }
            .filter { it.first.second.isNotEmpty() }
            .filter {
                // Rows whose stored date is empty were dropped just above. Equal dates count as up
                // to date. For example, stored 2000 ms and incoming 1500 ms keep the id, so the
                // update below leaves its targeting column as stored.
                val newDate = DateTimeUtils.parseDateToEpochMillis(it.second.second)
                val oldDate = DateTimeUtils.parseDateToEpochMillis(it.first.second)
                oldDate >= newDate
            }
            .map { it.first.first }

        // One ContentValues is built for every incoming campaign, including new ones. Their update
        // matches no row and is not counted.
        val update = campaigns.map { campaign ->
            ContentValues().apply {
                put("id", campaign.campaignId)
                put("status", campaign.campaignStatus)
                put("formId", campaign.campaignFormId)
                //  Add targeting rules via JSON
                if (!existingCampaignsWithNewData.contains(campaign.campaignId)) {
                    // A campaign reaching this point must have non-null targetingOptions, or `!!`
                    // throws and the rest of the sync does not run.
                    val rule = campaign.targetingOptions!!
                    // The JSON is {"options":{"rule":…},"id":…} built from rule.a through
                    // RuleParser.ruleToJson and from rule.b. It gets "last_modified_at" only when
                    // rule.c is non-null.
                    val targetingRule = JSONObject().apply {
                        val options = JSONObject().apply {
                            put("rule", RuleParser.ruleToJson(rule.a))
                        }
                        put("options", options)
                        put("id", rule.b)
                        rule.c?.let { put("last_modified_at", it) }
                    }

                    put("targetingRuleByteArray", targetingRule.toString())
                }

                // lastShown is left out of the update values, so an update keeps the stored
                // lastShown. Only an insert sets it.
                put("targetingId", campaign.targetingId)

                put("createdAt", campaign.createdAt)

                put("lastModified", campaign.lastModified)

                put("bannerPosition", campaign.bannerPosition.position)

                // Add the campaign duration

                put("resetDuration", campaign.resetDuration)
            }
        }


        // Update the stored rows

        if (update.isNotEmpty()) {
            // rowsUpdated grows by one for each campaign whose update touched at least one row,
            // not by the number of rows touched, unlike the deletes above.
            update.forEach { value ->
                val rows = database.update("campaigns", value, "id = ? ", arrayOf(value.getAsString("id")))
                if(rows > 0) rowsUpdated++
            }
        }

        // prevIds is built from the snapshot taken before the deletes, so it holds the same ids as
        // existingIds.
        val prevIds = existingCampaigns.map { it.first }

        // With stored [A, B] and incoming [B, C], C is inserted, B is updated and A is deleted, so
        // the method returns 1 + 1 + 1 = 3.
        val newCampaigns = campaigns.filter { it.campaignId !in prevIds }

        val insertValues = newCampaigns.map { campaign ->
            ContentValues().apply {
                put("id", campaign.campaignId)
                put("status", campaign.campaignStatus)
                put("formId", campaign.campaignFormId)
                //  Add targeting rules via JSON
                val rule = campaign.targetingOptions!!
                // Inserts always build the targeting JSON, with no date check.
                val targetingRule = JSONObject().apply {
                    val options = JSONObject().apply {
                        put("rule", RuleParser.ruleToJson(rule.a))
                    }
                    put("options", options)
                    put("id", rule.b)
                    rule.c?.let { put("last_modified_at", it) }
                }

                put("targetingRuleByteArray", targetingRule.toString())

                put("targetingId", campaign.targetingId)

                put("createdAt", campaign.createdAt)

                put("lastModified", campaign.lastModified)

                put("bannerPosition", campaign.bannerPosition.position)

                // Add the campaign duration

                put("resetDuration", campaign.resetDuration)

                put("lastShown", campaign.lastShown)
            }
        }

        var inserted = 0

        if(insertValues.isNotEmpty()) {
            insertValues.forEach { value ->
                val rows = database.insert("campaigns", null, value)
                // SQLiteDatabase.insert returns -1 when it fails, so only positive row ids are
                // counted.
                if(rows > 0L) inserted++
            }
        }

        // The result adds deleted rows, updated campaigns and inserted campaigns.
        return inserted + rowsUpdated
    }


}

class CampaignTargetingUpdate(
    private val campaigns: List<CampaignModel>,
) : (SQLiteDatabase) -> Int {

    /**
     * The null filter means the `!!` below cannot throw. The fold adds up the rows each update
     * touches. Campaigns with no stored row add 0 and are never inserted.
     */
    override fun invoke(database: SQLiteDatabase): Int {
        // Rewrite the stored targeting rule of every campaign that has one
        return campaigns
            .filter { it.targetingOptions != null }
            .fold(0) { updated, campaign ->
                val values = ContentValues().apply {
                    val rule = campaign.targetingOptions!!
                    val targetingRule = JSONObject().apply {
                        val options = JSONObject().apply {
                            put("rule", RuleParser.ruleToJson(rule.a))
                        }
                        put("options", options)
                        put("id", rule.b)
                        rule.c?.let { put("last_modified_at", it) }
                    }

                    put("targetingRuleByteArray", targetingRule.toString())
                }
                updated + database.update("campaigns", values, "id = ? ", arrayOf(campaign.campaignId))
            }
    }
}
