/*
 * Tracks a named event: it takes the global Usabilla internal object, passes a TrackEventAction
 * for the name to a METHOD telemetry track call, and collects the returned flow with an
 * EventCollector.
 */
package app.feedback

import android.content.Context
import app.event.EventCollector
import app.support.telemetryOf
import app.telemetry.TelemetryType
import com.usabilla.sdk.ixrarex.Usabilla
import com.usabilla.sdk.ixrarex.UsabillaInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class TrackEventJob(
    private val context: Context,
    private val eventName: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The cast fails if the global instance is null or of another type.
        val usabillaInternal = Usabilla.usabillaInternal as UsabillaInternal
        val event = telemetryOf(usabillaInternal.f())
            .track(TelemetryType.METHOD, TrackEventAction(eventName, 2, usabillaInternal)) as Flow<*>
        event.collect(EventCollector(Je.x_2.a, 8))
    }
}
