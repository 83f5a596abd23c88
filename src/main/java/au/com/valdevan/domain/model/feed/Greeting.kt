/*
 * Holds one serializable greeting entry with a time range and a type read from lowercase names,
 * and shows its message followed by its emoji.
 */
package au.com.valdevan.domain.model.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Greeting(
    val type: Type,
    val emoji: String,
    val startTime: Int,
    val endTime: Int,
    val message: String
) {

    /**
     * Joins with one space, so message "Hello" and emoji "X" give "Hello X".
     */
    fun getGreetingMessage(): String {
        return "$message $emoji"
    }

    @Serializable
    enum class Type {
        @SerialName("morning")
        Morning,

        @SerialName("afternoon")
        Afternoon,

        @SerialName("evening")
        Evening,

        @SerialName("late")
        Late
    }

}
