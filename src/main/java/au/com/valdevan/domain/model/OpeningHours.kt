/*
 * Serializable opening-hours record in which today, next and description may each be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class OpeningHours(
    val today: OpeningHoursDay?,
    val next: OpeningHoursDay?,
    val description: String?
)
