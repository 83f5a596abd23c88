package campaign.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

object CampaignQuery {

    // Query to get all campaigns
    const val SELECT_ALL:String = "SELECT * FROM campaigns"

    /**
     * Passes no where clause, so every campaign row is removed.
     */
    val deleteAll: (SQLiteDatabase) -> Int = { it.delete("campaigns", null, null) }

    /**
     * The caller owns the returned cursor and must close it.
     */
    val selectAll: (SQLiteDatabase) -> Cursor = { it.rawQuery(SELECT_ALL, null) }

    // Reads the campaign id and last modified date of the current row
    val idAndLastModified: (Cursor) -> Pair<String, String> = { c ->
        Pair(c.getString(c.getColumnIndex("id")), c.getString(c.getColumnIndex("lastModified")))
    }

}
