/*
 * Wraps an SQLiteDatabase in a class holding only that reference.
 */
package telemetry

import android.database.sqlite.SQLiteDatabase

class TelemetryDatabaseHolder(
  val database: SQLiteDatabase
)
