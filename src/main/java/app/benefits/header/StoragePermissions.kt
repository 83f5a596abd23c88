/*
 * Computes the storage permissions to request once, at construction; filterNotNull drops the null
 * branch, leaving an empty list on API 33 and above.
 */
package app.benefits.header

import android.app.Application
import android.os.Build

class StoragePermissions(val application: Application) {
    // Storage read permission is only requested below API 33
    val requiredPermissions: List<String> =
        arrayOf(
            if (Build.VERSION.SDK_INT >= 33) {
                null
            } else {
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            }
        ).filterNotNull()
}
