/*
 * Wraps the Play AppUpdateManager for the coordinator: it turns the update-info task into a
 * suspend call and holds the mutable flags that track flexible-update progress between calls.
 */
package app.auth.flow

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppUpdateDataSource(
    val appUpdateManager: AppUpdateManager,
) {
    /**
     * Set when a flexible flow starts and cleared on download; resumeInstallFlow reads this and
     * updateDownloaded.
     */
    var flexibleInProgress = false
    var updateDownloaded = false
    var isListenerRegistered = false

    // Suspends until the update info task completes; a failed task yields null.
    suspend fun requestUpdateInfo2(): AppUpdateInfo? = suspendCoroutine { continuation ->
        val task = appUpdateManager.appUpdateInfo
        task.addOnSuccessListener { continuation.resume(it) }
        task.addOnFailureListener { continuation.resume(null) }
    }

    fun unregisterListener(listener: AppUpdateStateListener) =
        appUpdateManager.unregisterListener(listener)
}
