/*
 * Groups seven small database operations behind one Function1, chosen by kind, with one shared
 * companion instance per kind. Kinds 1, 2, 4 and 5 return an open Cursor that the caller must
 * close. Kind 0 returns the number of deleted rows, kind 6 returns Unit, and kind 3 takes a String
 * rather than a database. If the argument's type does not match the kind, the cast throws
 * ClassCastException.
 */
package sdk.campaign.db

import android.database.sqlite.SQLiteDatabase

class DefaultEventQueries(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any =
        when (kind) {
            0 -> {
                val database = value as SQLiteDatabase
                // A null where clause deletes every row of the queue.
                database.delete("defaulteventqueue", null, null)
            }

            1 -> {
                val database = value as SQLiteDatabase
                database.rawQuery("SELECT * FROM defaultevents", null)
            }

            2 -> {
                val database = value as SQLiteDatabase
                database.rawQuery(
                    "SELECT * FROM defaulteventtracking WHERE id = 'lastLaunchTime'",
                    null
                )
            }

            3 -> {
                // For example, abc becomes 'abc'.
                val campaignId = value as String
                "'$campaignId'"
            }

            4 -> {
                val database = value as SQLiteDatabase
                database.rawQuery("SELECT * FROM defaulteventqueue", null)
            }

            5 -> {
                val database = value as SQLiteDatabase
                database.rawQuery(
                    "SELECT * FROM defaulteventtracking WHERE id = 'lastEventFetchTime'",
                    null
                )
            }

            else -> {
                val database = value as SQLiteDatabase
                // Matches only rows whose erasable column compares equal to the text 'true'.
                database.execSQL("DELETE FROM defaulteventtracking WHERE erasable = 'true'")
            }
        }

    companion object {
        /**
         * Names match their kinds: 1 reads events, 4 the queue, 2 and 5 tracking rows, 3 quotes an
         * id, 6 clears erasable rows, 0 empties the queue.
         */
        val QUERY_EVENTS = DefaultEventQueries(1)
        val QUERY_QUEUE = DefaultEventQueries(4)
        val QUERY_LAST_LAUNCH_TIME = DefaultEventQueries(2)
        val QUERY_FETCH_TIME = DefaultEventQueries(5)
        val QUOTE_CAMPAIGN_ID = DefaultEventQueries(3)
        val CLEAR_ERASABLE = DefaultEventQueries(6)
        val DELETE_QUEUE = DefaultEventQueries(0)
    }
}
