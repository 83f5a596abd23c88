/*
 * Writes one row for idValue, into defaulteventqueue when kind is 0 and into forms otherwise,
 * taking the open database as its only argument.
 */
package sdk.campaign.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

class DatabaseInsertFunction(
    val kind: Int,
    val idValue: String,
    val textValue: String
) : Function1<SQLiteDatabase, Any?> {
    override fun invoke(database: SQLiteDatabase): Any? {
        when (kind) {
            0 -> {
                // INSERT OR IGNORE leaves an existing row with the same id untouched, so a
                // repeated id keeps its first createdAt.
                database.execSQL(
                    "INSERT OR IGNORE INTO defaulteventqueue (id, createdAt) VALUES (?, ?)",
                    arrayOf(idValue, textValue)
                )
                return Unit
            }

            else -> {
                val values = ContentValues()
                values.put("id", idValue)
                values.put("form", textValue)
                // replace deletes any conflicting row and inserts the new one, returning the new
                // row ID or -1 on error, narrowed here to Int.
                return database.replace(
                    "forms",
                    null,
                    values
                )
                    .toInt()
            }
        }
    }
}
