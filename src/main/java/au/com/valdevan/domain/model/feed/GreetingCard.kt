/*
 * Picks the first greeting whose hour window contains the device's current local hour.
 */
package au.com.valdevan.domain.model.feed

import java.util.TimeZone
import java.util.Calendar

data class GreetingCard(
    val name: String,
    val greetings: List<Greeting>
) {

    /**
     * Recomputed on every read; null when greetings is empty or no window matches, and list order
     * decides overlaps.
     */
    val greetingMessage: String?
        get() {
            val timeZone = TimeZone.getDefault()
            val calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            return greetings.firstOrNull {
                // For example, a Late window from 22 to 5 matches hours 23 and 3.
                if (it.type == Greeting.Type.Late) {
                    // A late greeting's window wraps around midnight
                    hour >= it.startTime || hour < it.endTime
                } else {
                    // Window is half-open, so start 12 and end 17 match hours 12 to 16.
                    hour >= it.startTime && hour < it.endTime
                }
            }?.getGreetingMessage()
        }
}
