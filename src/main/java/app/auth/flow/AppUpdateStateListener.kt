/*
 * Forwards Play install-state updates to the coordinator, acting only when a download has
 * finished.
 */
package app.auth.flow

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import timber.log.Timber

class AppUpdateStateListener(private val coordinator: AppUpdateCoordinator) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        // Every other status, including failed or canceled, is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Timber.tag("app_update_debug").d("App update downloaded.")
            coordinator.onUpdateDownloaded()
        }
    }
}
