/*
 * Formats dates as a two-digit day, short English month and four-digit year, and returns an empty
 * string for null.
 */
package au.com.valdevan.features.mycover.studentextension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

    fun formatDate(date: Date?): String {
        if (date == null) {
            return ""
        }
        return dateFormat.format(date)
    }
}
