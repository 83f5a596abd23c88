/*
 * Provides date helpers: epoch millis formatted as a UTC day, dates formatted with a caller's
 * pattern, parsing through a per-thread parser, and moving a calendar day between time zones. Each
 * formatter uses Locale.ENGLISH, so month and day names do not follow the device locale.
 */
package app.ui

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@JvmField
public val parseFormat: ThreadLocalDefaults = ThreadLocalDefaults(0);
@JvmField
public val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC");
@JvmField
public val sydneyTimeZone: TimeZone = TimeZone.getTimeZone("Australia/Sydney");

public fun formatEpochMillisUtc(epochMillis: Long): String {
    val utcZone: ZoneId = ZoneId.of("UTC");
    val instant: Instant = Instant.ofEpochMilli(epochMillis);
    // For example, 86_399_999 formats as "01/01/1970" and 86_400_000 as "02/01/1970", since the
    // day is counted in UTC.
    val formatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd/MM/yyyy").withLocale(Locale.ENGLISH).withZone(utcZone);
    return formatter.format(instant);
}

public fun Date.formatDate(stringFormat: String): String {
    // A new SimpleDateFormat is built on each call, so no instance is shared between threads. An
    // invalid pattern throws IllegalArgumentException.
    return SimpleDateFormat(stringFormat, Locale.ENGLISH).format(this)
}

public fun parseDate(string: String): Date {
    val format: Any? = parseFormat.get();
    // Text that cannot be parsed from its start throws ParseException.
    return (format!! as SimpleDateFormat).parse(string)!!;
}

// Keeps the calendar day of [date] as seen in [fromTZ] and returns midnight of that day in [toTZ].
public fun convertTimeZoneDate(
    date: Date,
    fromTZ: TimeZone,
    toTZ: TimeZone
): Date {
    val fromCalendar: Calendar = Calendar.getInstance();
    fromCalendar.setTimeZone(fromTZ);
    fromCalendar.setTime(date);
    val toCalendar: Calendar = Calendar.getInstance();
    toCalendar.setTimeZone(toTZ);
    // The numeric fields are Calendar constants: 5 is DAY_OF_MONTH, 2 is MONTH, 1 is YEAR, 11 is
    // HOUR_OF_DAY, 12 is MINUTE and 13 is SECOND. For example, an instant at 14:00 UTC falls on
    // the next day in Sydney at UTC+10, so converting from Sydney to UTC returns midnight UTC of
    // that next day.
    toCalendar.set(5, fromCalendar.get(5));
    toCalendar.set(2, fromCalendar.get(2));
    toCalendar.set(1, fromCalendar.get(1));
    toCalendar.set(11, 0);
    toCalendar.set(12, 0);
    toCalendar.set(13, 0);
    toCalendar.set(Calendar.MILLISECOND, 0);
    return toCalendar.getTime();
}
