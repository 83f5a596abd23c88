/*
 * Models a serializable capabilities response, where one Capabilities object holds lists of
 * methods, actions and destinations and nests opening hours for today and the next day.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CapabilityResponse(
    val capabilities: Capabilities
) {
    @Serializable
    data class Capabilities(
        val methods: List<String>?,
        val actions: List<Action>?,
        val openingHours: OpeningHours?,
        val destinations: List<String>?,
        val dateTimeOptions: List<CapabilityDateTimeOptions>?,
        val ppParking: Boolean?
    ) {
        @Serializable
        data class OpeningHours(
            val today: OpeningHoursDay?,
            val next: OpeningHoursDay?,
            val description: String?
        ) {
            @Serializable
            data class OpeningHoursDay(
                val day: String?,
                val start: String,
                val end: String
            )
        }
    }
}
