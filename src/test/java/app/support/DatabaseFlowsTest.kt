/*
 * Checks that a flow made by DatabaseFlowUtils.createDatabaseFlow runs its query again on each
 * collection, by counting the rows of an in-memory table before and after an insert.
 */
package app.support

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseFlowsTest {

    @Test
    fun eachCollectionRunsTheQueryAgain() = runBlocking {
        // A null path opens an in-memory database that lasts until it is closed.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE t (v INTEGER)")
        val count = DatabaseFlowUtils.createDatabaseFlow(db) {
            it.rawQuery("SELECT COUNT(*) FROM t", null).use { c -> c.moveToFirst(); c.getInt(0) }
        }
        assertEquals(0, count.first())
        db.execSQL("INSERT INTO t VALUES (1)")
        // A second first() sees the new row, so the result is not cached between collections.
        assertEquals(1, count.first())
    }
}
