/*
 * Consumes the pending analytics event: if the current state holds one, it reports a screen view
 * for that page name with event type view, then clears the event.
 */
package app.features.agrdetails

import android.content.Context
import app.benefits.header.AnalyticsTracker
import au.com.valdevan.features.main.MainActivity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class TrackPageViewEffect(  private val viewModel: AgrDetailsViewModel,
                            val stateFlow: MutableState<AgrDetailsState>,
                            val context: Context,
                            val analytics: AnalyticsTracker,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        stateFlow.value.event?.let { event ->
            analytics.trackScreenView(
                context as MainActivity,
                event.pageName,
                mapOf("tealium_event_type" to "view"),
            )
        }
        // The event is cleared even when none was present, so an event already tracked is not
        // reported again on a later run.
        viewModel.setState {
            copy(
                event = null
            )
        }
    }
}
