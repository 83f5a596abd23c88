package server

import android.os.Looper
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.robolectric.Shadows.shadowOf

/** Changes to the member's data that a test makes before the program reads it. */
object FundData {

    /** Turns on a feature toggle of the data file's config (before the program loads it). */
    @JvmStatic
    fun toggleOn(fund: FundServerRule, toggle: String) = fund.server.update { data ->
        val config = data.getValue("config").jsonObject
        val toggles = JsonObject(config.getValue("featureToggles").jsonObject + (toggle to JsonPrimitive(true)))
        JsonObject(data + ("config" to JsonObject(config + ("featureToggles" to toggles))))
    }
}

/** As [FundServerRule.await], the phone's clock running a frame (16 ms) a step, so that screens lay out and draw, and timers fire. */
fun FundServerRule.awaitFrames(what: String, condition: () -> Boolean) = await(what) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    condition()
}
