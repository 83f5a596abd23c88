/*
 * Handles a failed flow: it logs the error, records the message and an error code to telemetry,
 * passes the unavailable-error code to UsabillaInternal, and then notifies the callback on the
 * main thread.
 */
package app.feedback

import app.telemetry.ErrorEvent
import com.usabilla.sdk.ixrarex.UsabillaInternal
import com.usabilla.sdk.ixrarex.telemetry.UbTelemetryRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ErrorLoggingJob(
    private val recorder: UbTelemetryRecorder,
    private val usabillaInternal: UsabillaInternal,
    private val unavailableErrorCode: String,
    private val callback: DataSerializer
) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        val errorMessage = error.localizedMessage ?: error.toString()
        // Falls back to the error's description when it has no message.
        UsabillaLogger.logger.logError(errorMessage)
        recorder.a(ErrorEvent("errM", errorMessage))
        // The recorded code is always 500, whatever the throwable was.
        recorder.a(ErrorEvent("errC", "500"))
        recorder.d()
        UsabillaInternal.a(usabillaInternal, unavailableErrorCode)
        // onFinished runs only after every telemetry step above has run.
        withContext(Dispatchers.Main) {
            callback.onFinished()
        }
    }
}
