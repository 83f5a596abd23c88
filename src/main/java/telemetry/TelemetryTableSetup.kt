package telemetry

import android.database.sqlite.SQLiteDatabase
import campaign.db.TableSchema
import kotlin.jvm.internal.Lambda

// type 0 recreates the telemetry table from scratch; any other type only makes sure it exists.
class TelemetryTableSetup(val schema: TableSchema, val type: Int) :
  Lambda<Unit>(1), Function1<SQLiteDatabase, Unit> {
  override fun invoke(p0: SQLiteDatabase) {
    if (type == 0) {
      // Dropping the table first discards every stored log, and the create below then rebuilds it
      // empty.
      p0.execSQL(String.format("DROP TABLE IF EXISTS %s", "telemetry"))
    }
    // IF NOT EXISTS lets this run repeatedly without error when the table is already there.
    p0.execSQL(
      String.format(
        "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);",
        "telemetry", "id", "log"
      )
    )
  }

}
