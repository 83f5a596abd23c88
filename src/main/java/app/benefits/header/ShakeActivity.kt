package app.benefits.header

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import app.navigation2.BaseInsetsActivity
import app.pool.NodeHolder
import app.queue.ListHead
import app.shake.ShakeDetector
import app.shake.ShakeNode

abstract class ShakeActivity : BaseInsetsActivity() {
    /**
     * Registration and teardown both go through this detector, so it must exist before onResume.
     */
    lateinit var shakeDetector: ShakeDetector
    /**
     * Not assigned in this class; it must be set before the first resume, or reading this lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sensorManager: SensorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shakeDetector = ShakeDetector(this)
        shakeDetector.threshold = LOGGED_USER_OR_ADMIN_SHAKE_THRESHOLD
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            val detector = shakeDetector
            val manager = sensorManager
            // A non-null accelerometer means the listener is already registered, so registering
            // again is skipped.
            if (detector.accelerometer == null) {
                val defaultSensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                detector.accelerometer = defaultSensor
                // On devices without an accelerometer nothing is registered and the field stays
                // null, so onPause skips teardown.
                if (defaultSensor != null) {
                    detector.sensorManager = manager
                    manager.registerListener(detector, defaultSensor, SensorManager.SENSOR_DELAY_GAME)
                }
            }
        }
    }

    override fun onPause() {
        if (isFirstResume) {
            val detector = shakeDetector
            if (detector.accelerometer != null) {
                // Queued nodes go back to the pool, and the counters are reset, so the next
                // registration starts from an empty queue.
                val queue: ListHead = detector.queue
                // Hand every queued node back to the pool
                while (true) {
                    val node = queue.head as ShakeNode? ?: break
                    queue.head = node.next
                    val pool = queue.pool as NodeHolder
                    node.next = pool.head as ShakeNode?
                    pool.head = node
                }
                queue.tail = null
                queue.count = 0
                queue.activeCount = 0
                // Unregister before clearing the fields, because the call needs both of them.
                detector.sensorManager!!.unregisterListener(detector, detector.accelerometer)
                detector.sensorManager = null
                detector.accelerometer = null
            }
        }
        super.onPause()
    }

    abstract fun onShakeDetected()

    companion object {
        private const val LOGGED_USER_OR_ADMIN_SHAKE_THRESHOLD = 15
    }
}
