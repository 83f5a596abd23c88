/*
 * Function object that records the debug flag to telemetry as a property event, then sets the
 * shared logger's debug mode to the same value.
 */
package app.feedback

import app.telemetry.MethodEvent
import app.telemetry.TelemetryType
import com.usabilla.sdk.ixrarex.telemetry.UbTelemetryRecorder

class DebugModeSetter(
    private val debugEnabled: Boolean
) : (UbTelemetryRecorder) -> Unit {
    override fun invoke(recorder: UbTelemetryRecorder) {
        recorder.a(MethodEvent("debug", debugEnabled, TelemetryType.PROPERTY, 3))
        UsabillaLogger.logger.setDebugEnabled(debugEnabled)
    }
}
