package app.device

import android.app.Activity
import android.content.pm.PackageManager
import au.com.valdevan.R

/**
 * Kind 1 tells whether the device is a tablet, any other kind whether it folds (has a hinge sensor).
 */
class DisplayCheck(private val activity: Activity, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        1 -> activity.resources.getBoolean(R.bool.isTablet)
        else -> activity.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)
    }
}
