/*
 * Turns each cursor emitted by DatabaseFlowUtils.createDatabaseFlow for the select-all query into
 * a list of CampaignEntity rows, closing the cursor once read, and replaces any error in the flow
 * with a single empty list.
 */
package campaign.db

import android.database.sqlite.SQLiteDatabase
import app.support.DatabaseFlowUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class CampaignRepository(
    private val database: SQLiteDatabase,
) {

    fun observeCampaigns() =
        DatabaseFlowUtils.createDatabaseFlow(database, CampaignQuery.selectAll)
            .map { cursor ->
                cursor.use {
                    generateSequence { if (it.moveToNext()) it else null }
                        .map { row -> CampaignEntity.fromCursor(row) }
                        .toList()
                }
            }
            .catch { emit(emptyList()) }

}
