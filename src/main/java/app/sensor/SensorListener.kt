package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import channels.SensorBlock
import channels.SensorScope
import channels.SensorScopeImpl
import channels.SensorSuspend
import coroutines.core.CoroutineLauncher
import kotlin.coroutines.EmptyCoroutineContext

/** Forwards raw sensor callbacks into the [SensorScope] channel. */
class SensorListener(val flow: SensorScope) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        // trySend does not suspend. The cast throws if flow is any other SensorScope
        // implementation.
        val result = (flow as SensorScopeImpl).channel.trySend(event)
        // Fall back to a blocking send when the event could not be delivered right away
        if (result is SensorBlock) {
            // Blocks the callback thread until the event is sent, so events are not dropped.
            CoroutineLauncher.runBlocking(EmptyCoroutineContext, SensorSuspend(flow, event, null))
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
}
