/*
 * Flow catch handler for form loading. It writes the error message and code to telemetry, calls
 * recorder.d(), runs UsabillaInternal.a with internal.b().id, and only then notifies the load
 * callback on the main thread.
 */
package app.feedback

import com.usabilla.sdk.ixrarex.UsabillaInternal
import com.usabilla.sdk.ixrarex.sdk.form.model.FormModel
import com.usabilla.sdk.ixrarex.telemetry.UbTelemetryRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import network.HttpError
import telemetry.TelemetryEntry

internal class ErrorRecorder(
    private val recorder: UbTelemetryRecorder,
    private val internal: UsabillaInternal,
    private val callback: FormLoadCallback?
) : suspend (FlowCollector<FormModel>, Throwable) -> Unit {

    override suspend fun invoke(value: FlowCollector<FormModel>, error: Throwable) {
        // HttpError supplies its own errorMessage; any other throwable falls back to
        // localizedMessage, which may be null.
        if (error is HttpError) {
            recorder.a(TelemetryEntry("errM", error.errorMessage))
        } else {
            recorder.a(TelemetryEntry("errM", error.localizedMessage))
        }
        // The code entry is "500" for every error, HTTP or not.
        recorder.a(TelemetryEntry("errC", "500"))
        recorder.d()
        UsabillaInternal.a(internal, internal.b().id)
        withContext(Dispatchers.Main, FormLoadFailedNotifier(callback))
    }
}
