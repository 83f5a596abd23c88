/*
 * Converts between epoch milliseconds and ISO-8601 offset date-time strings, and adds a Hilt
 * view-model creation callback to creation extras. The two time functions round-trip an instant,
 * but the formatted text always carries the device's current offset.
 */
@file:JvmName("DateTimeUtils")

package app.support

import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

fun formatEpochMillis(epochMillis: Long): String {
    // This is the offset in force now, not at epochMillis, so times across a daylight-saving
    // change print with today's offset.
    val offset = OffsetDateTime.now().offset
    return Instant.ofEpochMilli(epochMillis)
        .atOffset(offset)
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}

fun parseDateToEpochMillis(date: String): Long {
    // The string's own offset is applied, so the result does not depend on the device zone; text
    // not matching the pattern throws.
    return DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(date, Instant::from).toEpochMilli()
}

/**
 * Copies [this] into a [MutableCreationExtras] that holds [callback] under
 * [HiltViewModelFactory.CREATION_CALLBACK_KEY].
 */
fun CreationExtras.withCreationCallback(callback: (Any?) -> ViewModel): MutableCreationExtras {
    val extras = MutableCreationExtras(this)
    extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] = { factory: Any? -> callback(factory) }
    return extras
}
