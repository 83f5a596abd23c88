/*
 * Serializable hours for one day: day may be null, but start and end are non-null strings.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class OpeningHoursDay(
    val day: String?,
    val start: String,
    val end: String
)
