package app.benefits.header

import android.hardware.SensorManager
import android.os.Bundle
import app.navigation2.BaseInsetsActivity
import com.squareup.seismic.ShakeDetector

abstract class ShakeActivity : BaseInsetsActivity(), ShakeDetector.Listener {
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
        shakeDetector.setSensitivity(LOGGED_USER_OR_ADMIN_SHAKE_THRESHOLD)
    }

    override fun onResume() {
        super.onResume()
        if (isDebugBuild) {
            // Seismic's start registers the accelerometer listener once; on devices without an
            // accelerometer nothing is registered.
            shakeDetector.start(sensorManager, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    override fun onPause() {
        if (isDebugBuild) {
            // Seismic's stop clears its sample queue and unregisters the listener.
            shakeDetector.stop()
        }
        super.onPause()
    }

    abstract fun onShakeDetected()

    override fun hearShake() = onShakeDetected()

    companion object {
        private const val LOGGED_USER_OR_ADMIN_SHAKE_THRESHOLD = 15
    }
}
