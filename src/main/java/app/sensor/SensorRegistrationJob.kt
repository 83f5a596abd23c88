package app.sensor

import android.hardware.Sensor
import android.hardware.SensorManager
import app.support.await
import channels.SensorScope

/** Registers a sensor listener and unregisters it once the scope is closed. */
internal suspend fun SensorScope.registerSensorListener(
    manager: SensorManager,
    sensor: Sensor
) {
    val listener = SensorListener(this)
    manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
    // Suspends here, so the listener stays registered for the scope's lifetime and is removed when
    // it closes.
    await { manager.unregisterListener(listener) }
}
