/*
 * Decides from the remote update rules and Play's AppUpdateInfo whether to offer a flexible
 * update, require an immediate one or do neither, and posts that decision as a SealedAuthState
 * through updateStateReadOnly. Each check reads the alert type and releasedForDays, fetches
 * AppUpdateInfo through AppUpdateDataSource and compares the client's staleness in days with
 * releasedForDays. Flexible-download progress lives in flags on the shared AppUpdateDataSource:
 * AppUpdateStateListener calls onUpdateDownloaded, and resumeInstallFlow reads those flags to
 * restore the listener or the completed state.
 */
package app.auth.flow

import androidx.lifecycle.LiveData
import app.config.UpdateAlertTypeReader
import app.ui.SingleEventLiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

/**
 * Provides a single interface for dealing with all application update conditions and prompts.
 */
class AppUpdateCoordinator(
    private val appUpdateData: AppUpdateDataSource,
    private val appUpdateConfigProvider: UpdateAlertTypeReader,
) {
    private val updateState = SingleEventLiveData<SealedAuthState>()
    val updateManager: AppUpdateDataSource get() = appUpdateData
    val updateStateReadOnly: LiveData<SealedAuthState> = updateState

    suspend fun checkFlexibleUpdate() {
        // -1 marks a missing rule. The safe-call chain yields null when the config, its update
        // configuration, its rules or the value is absent, and a configured -1 is handled the same
        // way.
        val releasedForDays = appUpdateConfigProvider.configProvider.getConfig()
            ?.updateConfiguration?.rules?.releasedForDays ?: -1
        val updateAlertType = appUpdateConfigProvider.findUpdateAlertType()
        // Alert type 0 selects the flexible update flow.
        if (releasedForDays != -1
            && updateAlertType == 0
        ) {
            val updateInfo = requestUpdateInfo()
            if (updateInfo == null) {
                Timber.d("Flexible in-app update failed, null update info.")
                // A failed lookup posts defaultInstance; every other no-update path in this method
                // posts alternateInstance instead.
                updateState.value = DefaultSources.defaultInstance
                return
            }

            // A null staleness counts as 0 days. With releasedForDays 3, staleness 5 passes, while
            // 2 or null posts alternateInstance.
            val stalenessDays = updateInfo.clientVersionStalenessDays() ?: 0
            val updateAvailable = updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            if (updateAvailable) {
                val allowed = updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
                val versionAllowed = stalenessDays >= releasedForDays

                if (allowed && versionAllowed) {
                    Timber.d("Flexible app update flow requested.")
                    // Registering the listener lets the download's completion reach
                    // onUpdateDownloaded. flexibleInProgress lets resumeInstallFlow register it
                    // again later.
                    registerInstallListener()
                    appUpdateData.flexibleInProgress = true
                    updateState.value = FlexibleUpdateAvailable(updateInfo)
                } else {
                    updateState.value = DefaultSources.alternateInstance
                }
            } else {
                updateState.value = DefaultSources.alternateInstance
            }
        } else {
            updateState.value = DefaultSources.alternateInstance
        }
    }

    /**
     * Reposts ImmediateUpdateRequired only while Play reports a developer-triggered update in
     * progress. It posts nothing if the alert type is not 1, the lookup fails or no such update is
     * running.
     */
    suspend fun checkPreviousImmediateUpdate() {
        // Alert type 1 selects the immediate update flow.
        if (appUpdateConfigProvider.findUpdateAlertType() != 1) return
        Timber.tag("app_update_debug").d("Checking that previous immediate app update is in progress.")
        val updateInfo = requestUpdateInfo() ?: return

        val previousUpdateInProgress = updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        if (previousUpdateInProgress) {
            Timber.tag("app_update_debug").d("Previous immediate app update is in progress.")
            updateState.value = ImmediateUpdateRequired(updateInfo)
        }
    }

    suspend fun checkImmediateUpdate() = evaluateImmediateUpdate().also {
        updateState.value = it
    }

    /**
     * Returns the decision without posting it; checkImmediateUpdate posts it. Unlike the flexible
     * check, this tests the alert type before reading releasedForDays, and every no-update path
     * returns fallbackInstance.
     */
    suspend fun evaluateImmediateUpdate(): SealedAuthState {
        val updateAlertType = appUpdateConfigProvider.findUpdateAlertType()
        // Alert type 1 selects the immediate update flow.
        if (updateAlertType != 1) {
            return DefaultSources.fallbackInstance
        }
        val releasedForDays = appUpdateConfigProvider.configProvider.getConfig()
            ?.updateConfiguration?.rules?.releasedForDays ?: -1
        if (releasedForDays == -1) {
            return DefaultSources.fallbackInstance
        }

        val updateInfo = requestUpdateInfo()
        if (updateInfo == null) {
            Timber.d("Immediate in-app update failed, null update info.")
            // EmptySource marks a failed lookup, which is different from the case where no update
            // is needed.
            return EmptySource.emptyInstance
        }

        val stalenessDays = updateInfo.clientVersionStalenessDays() ?: 0
        val updateAvailable = updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        Timber.tag("app_update_debug").d("Immediate app update available: $updateAvailable")
        if (updateAvailable) {
            val allowed = updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            // Play must allow IMMEDIATE and the staleness rule must hold. For example,
            // releasedForDays 7 with staleness 6 falls through to fallbackInstance.
            val versionAllowed = stalenessDays >= releasedForDays

            if (allowed && versionAllowed) {
                Timber.d("Immediate app update required.")
                return ImmediateUpdateRequired(updateInfo)
            }
        }

        return DefaultSources.fallbackInstance
    }

    suspend fun resumeInstallFlow() {
        // The steps run in this order. If a download has finished, the NoOpSource write below
        // replaces any ImmediateUpdateRequired posted here.
        checkPreviousImmediateUpdate()
        // Flexible update resumption.
        if (appUpdateData.flexibleInProgress) {
            // Registering again after a return lets a download still running report its
            // completion.
            registerInstallListener()
        }
        // Flexible update completion.
        if (appUpdateData.updateDownloaded) {
            updateState.value = NoOpSource.noOpInstance
        }
    }

    private fun registerInstallListener() {
        Timber.tag("app_update_debug").d("In app update listener registered.")
        // The same installStateListener instance is used for every registration.
        // AppUpdateDataSource.unregisterListener needs that instance to remove it.
        appUpdateData.appUpdateManager.registerListener(installStateListener)
        appUpdateData.isListenerRegistered = true
    }

    private suspend fun requestUpdateInfo(): AppUpdateInfo? = appUpdateData.requestUpdateInfo2()

    /**
     * Created during construction with this coordinator as its target.
     */
    val installStateListener = AppUpdateStateListener(this)

    /**
     * Called by AppUpdateStateListener on DOWNLOADED. The two flags make a later resumeInstallFlow
     * skip re-registering and post NoOpSource again.
     */
    fun onUpdateDownloaded() {
        appUpdateData.flexibleInProgress = false
        appUpdateData.updateDownloaded = true
        updateState.value = NoOpSource.noOpInstance
    }
}
