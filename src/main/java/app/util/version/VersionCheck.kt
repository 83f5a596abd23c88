/*
 * Reports whether the device runs API level S or a pre-release build heading to it, and reads SDK
 * extension versions when the object is first used.
 */
package app.util.version

import android.os.Build
import java.util.Locale

public object VersionCheck {
    /**
     * True at SDK_INT S or above. Below S, it is true only from R on a non-release build whose
     * codename sorts at or after "S" ignoring case, for example codename "S" on R.
     */
    @JvmStatic
    val isAndroidSOrLater: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            true
        } else {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && "REL" !=
                    Build.VERSION.CODENAME && (Build.VERSION.CODENAME).uppercase(Locale.ROOT)
                .compareTo("S".uppercase(Locale.ROOT)) >= 0)
        }

    /**
     * Runs once, on first use of the object. SdkExtensions is available from R, so every query
     * sits behind that check.
     */
    init {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.R) {
            android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (sdk >= Build.VERSION_CODES.R) {
            android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (sdk >= Build.VERSION_CODES.R) {
            android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (sdk >= Build.VERSION_CODES.R) {
            android.os.ext.SdkExtensions.getExtensionVersion(1_000_000)
        }
    }
}
