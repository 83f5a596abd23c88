package app.ui

import java.text.SimpleDateFormat
import java.util.Locale

/** Date formats of the app's API calls, one instance a thread (SimpleDateFormat is not thread-safe). */
object DateFormats {
    /** The API's plain date, e.g. 2024-03-01. */
    val apiDateFormat: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH) }
}
