/*
 * Holds the notification settings screen's state and picks which push settings mode it shows. The
 * first state holds three false flags and four nulls. refresh runs SyncPushPreferenceCoroutine's
 * sync and keeps its job in pendingJob. onRecommendationsChange runs SavePushPreferenceCoroutine's
 * save with the chosen value. Each is launched in viewModelScope with its own failure lambda.
 */
package app.notifications.settings

import android.app.NotificationManager
import androidx.lifecycle.viewModelScope
import app.benefits.header.AnalyticsTracker
import app.config.AccountIdResolver
import app.navigation2.StateViewModel
import app.priterix.MemberRepository
import app.remote.PreferencesRepository
import app.remote.SyncStore
import app.ui2.launchWithErrorHandler
import kotlinx.coroutines.Job

/** State holder of the notification settings screen: the marketing push preference. */
class NotificationSettingsViewModel(
    val preferencesSource: PreferencesRepository,
    @JvmField val userContactDataRepository: MemberRepository,
    val syncStore: SyncStore,
    val accountIdResolver: AccountIdResolver,
    @JvmField val notificationManager: NotificationManager,
    @JvmField val analytics: AnalyticsTracker,
) : StateViewModel<NotificationSettingsState>(
    NotificationSettingsState(false, false, false, null, null, null, null)
) {
    var isFirstSync = false
    @JvmField var permissionRequested: Boolean? = null
    /** The preference fetch under way; its failure handler (FetchPreferenceFailureLambda) clears it. */
    @JvmField var pendingJob: Job? = null
    val uiState get() = state

    /** Device notifications off give the config screen; otherwise the preference picks the mode. */
    fun pushScreenType(enabled: Boolean?): NotificationSettingMode = when {
        // The device-wide switch comes first: while notifications are blocked, the mode is
        // ConfigNotifications whatever the preference is.
        !notificationManager.areNotificationsEnabled() -> NotificationSettingMode.ConfigNotifications
        // Only an explicit true gives all notifications; false and null both fall to the
        // account-only mode.
        enabled == true -> NotificationSettingMode.AllNotificationsAllowed
        else -> NotificationSettingMode.AccountNotificationsAllowed
    }

    fun refresh() {
        // A second call overwrites pendingJob without cancelling the earlier job.
        pendingJob = viewModelScope.launchWithErrorHandler(FetchPreferenceFailureLambda(this, null)) {
            SyncPushPreferenceCoroutine(this).sync()
        }
    }

    fun onRecommendationsChange(enabled: Boolean) {
        // This job is not stored, so the view model keeps no handle on a save in progress.
        viewModelScope.launchWithErrorHandler(SubmitPreferenceFailureLambda(this, enabled, null)) {
            SavePushPreferenceCoroutine(this, enabled).save()
        }
    }
}
