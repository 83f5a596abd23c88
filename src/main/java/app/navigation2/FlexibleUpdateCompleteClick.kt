package app.navigation2

import android.view.View
import timber.log.Timber

/**
 * The flexible app update snackbar's action: the update is downloaded, so it is installed.
 */
class FlexibleUpdateCompleteClick(private val activity: BaseInsetsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val coordinator = activity.dashboardViewModel.appUpdateRepo
        Timber.d("Flexible app update flow completed.")
        val updateHelper = coordinator.updateManager
        // The listener is removed before completion is requested, so later install-state
        // callbacks no longer reach this coordinator.
        updateHelper.isListenerRegistered = false
        updateHelper.unregisterListener(coordinator.installStateListener)
        updateHelper.appUpdateManager.completeUpdate()
    }
}
