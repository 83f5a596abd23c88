package au.com.valdevan.common.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /** The zone the payment dates of the API are given in. */
    val NZ_ZONE: TimeZone = TimeZone.getTimeZone("Pacific/Auckland")

    /** The same wall-clock date and time as [date] shows in [from], in [to]. */
    fun convertTimeZone(date: Date, from: TimeZone, to: TimeZone): Calendar {
        val source = Calendar.getInstance(from).apply { time = date }
        return Calendar.getInstance(to).apply {
            clear()
            set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH),
                source.get(Calendar.HOUR_OF_DAY), source.get(Calendar.MINUTE), source.get(Calendar.SECOND))
        }
    }

    /** An API date ("2024-03-01"), or null when it is not one. */
    fun parseDate(text: String): Date? = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(text)
    } catch (e: ParseException) {
        null
    }
}
