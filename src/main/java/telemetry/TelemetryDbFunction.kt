package telemetry

import Ce.p_2
import Ce.t_2
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import campaign.db.CursorRowGenerator
import kotlin.jvm.internal.Lambda

// id selects the operation: 0 clears the table, 1 reads the log column of a row, otherwise all logs are read.
class TelemetryDbFunction(pars: Int, val id: Int) : Lambda<Any?>(pars),
 Function1<Any?, Any?> {

  companion object {
    @JvmField
    val clearTelemetry = TelemetryDbFunction(1, 0)
    @JvmField
    val logColumnReader = TelemetryDbFunction(1, 1)
    @JvmField
    val logsQuery = TelemetryDbFunction(1, 2)
  }

  /**
   * Case 1 reads column 0, the only column the logs query selects.
   */
  override fun invoke(p0: Any?): Any? = when (id) {
    0 -> {
      ((p0 as SQLiteDatabase)).delete("telemetry", null, null)
    }
    1 -> {
      ((p0 as Cursor)).getString(0)
    }
    else -> {
      val stringCursor = ((p0 as SQLiteDatabase)).rawQuery("SELECT log FROM telemetry;", null)
      // use closes the cursor when this block ends, so the rows must be fully read inside it.
      stringCursor.use {
        t_2.q(t_2.n(p_2.e(CursorRowGenerator(it, 1)), logColumnReader))
      }
    }
  }
}
