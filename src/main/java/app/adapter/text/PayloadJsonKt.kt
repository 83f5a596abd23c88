/*
 * Converts a map into an org.json JSONObject, recursing into nested maps and wrapping collections
 * and arrays in JSONArray. Date and time values are written as strings, and any other value is put
 * in as it is.
 */
package app.adapter.text

import app.dates.IsoDateFormats
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

fun toJsonObject(payload: Map<*, *>): JSONObject {
    val jsonObject = JSONObject()
    for ((k, v) in payload) {
        // Every key must be a String; any other key type throws ClassCastException.
        val fieldName = k as String
        val fieldValue = when (v) {
            is Map<*, *> -> toJsonObject(v)
            is Collection<*> -> JSONArray(v)
            is Array<*> -> JSONArray(v)
            is Date -> with(IsoDateFormats.formatIso8601) {
                // The formatter's zone is set to UTC right before formatting, so a Date is always
                // written in UTC.
                timeZone = TimeZone.getTimeZone("UTC")
                format(v)
            }
            is ZonedDateTime -> v.format(DateTimeFormatter.ISO_INSTANT)
            is LocalDateTime -> v.atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
            is LocalDate -> v.atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
            is LocalTime -> v.toString()
            is Instant -> v.toString()
            else -> v
        }
        // Under org.json, putting a null value removes the key, so null entries are absent from
        // the result.
        jsonObject.put(fieldName, fieldValue)
    }
    return jsonObject
}
