/*
 * Wraps a single database call as a cold Flow that emits its result once for each collection.
 * createFlow and runAsFlow only forward to createDatabaseFlow.
 */
package app.support

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object DatabaseFlowUtils {

    /**
     * Cold flow: func runs once on every collection, in the collector's context.
     */
    @JvmStatic
    fun <T> createDatabaseFlow(database: SQLiteDatabase, func: (SQLiteDatabase) -> T): Flow<T> = flow {
        // An exception thrown by func ends the flow with that error for the collector.
        emit(func(database))
    }

    @JvmStatic
    fun <T> createFlow(database: SQLiteDatabase, func: (SQLiteDatabase) -> T): Flow<T> = createDatabaseFlow(database, func)

    @JvmStatic
    fun <T> runAsFlow(database: SQLiteDatabase, func: (SQLiteDatabase) -> T): Flow<T> = createDatabaseFlow(database, func)
}
