/*
 * Holds the login screen's state and one-shot events, and runs the startup refresh that the auth
 * activity waits on. launchStartupTasks may start an onboarding job on the refresh manager before
 * starting its regular refresh. resumeAuth either waits for the fast login session kept in
 * sessionJob or starts those tasks, then fires the session event.
 */
package app.container

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.config.OutageAlertReader
import app.refresh.AlertRefresher
import app.refresh.RefreshManager
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.domain.model.ConfigResponse.Data.Config.Notifications.Alert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import timber.log.Timber

class AuthViewModel(
    val sharedPreferences: SharedPreferences,
    val authentication: Authentication,
    val backgroundServiceHelper: RefreshManager,
    val configService: AlertRefresher,
    val alertConfigProvider: OutageAlertReader
) : ViewModel() {

    /**
     * Each mutable event and its public counterpart refer to the same instance, so observers of
     * either see the same values.
     */
    val mutableAlertEvent = SingleEventLiveData<LoginMode>()
    val alertEvent: SingleEventLiveData<LoginMode> = mutableAlertEvent

    val mutableNavigationEvent = SingleEventLiveData<Any?>()
    val navigationEvent: SingleEventLiveData<Any?> = mutableNavigationEvent

    val mutableErrorEvent = SingleEventLiveData<Any?>()
    val errorEvent: SingleEventLiveData<Any?> = mutableErrorEvent

    val mutableRefreshEvent = SingleEventLiveData<Any?>()
    val refreshEvent: SingleEventLiveData<Any?> = mutableRefreshEvent

    val mutableLoading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = mutableLoading

    val mutableSessionEvent = SingleEventLiveData<Any?>()
    val sessionEvent: SingleEventLiveData<Any?> = mutableSessionEvent

    val mutableDialogEvent = SingleEventLiveData<Alert>()
    val dialogEvent: SingleEventLiveData<Alert> = mutableDialogEvent

    /** Raised by the fast-login screen's forgot-PIN button (DradaRiaAction); the auth activity opens the classic sign-in. */
    @JvmField val forgotPinEvent = SingleEventLiveData<Any?>()

    /**
     * Set by loginMode when an automatic fast login runs; resumeAuth joins it when resuming from
     * an expired session.
     */
    var sessionJob: Job? = null

    fun launchStartupTasks(): Job = viewModelScope.launch(Dispatchers.Main) {
        val helper = backgroundServiceHelper
        // Onboarding only starts for a signed-in user while the services are up
        synchronized(helper) {
            if (helper.authentication.currentToken != null && !helper.alertConfigProvider.isAllServicesOutage()) {
                Timber.i("Background action: on boarding network call start")
                // The job is stored on the helper while its lock is held, so the join below sees
                // it; when the condition fails, helper.job keeps whatever job an earlier call left
                // there.
                helper.job = helper.appScope.launch {
                    helper.refreshSuspending()
                }
            }
        }
        helper.job?.join()
        // Runs only after the onboarding refresh, if any, has completed.
        helper.startRefresh()
    }

    suspend fun resumeAuth(isResumedFromExpiredSession: Boolean, shouldLaunchStartupTasks: Boolean) {
        if (isResumedFromExpiredSession) {
            // Waits for a running fast login session before going on
            val job = sessionJob
            if (job != null) {
                // Loading is shown only while the session is still running; a finished job is
                // joined at once.
                if (job.isActive) {
                    mutableLoading.postValue(true)
                }
                job.join()
            }
        } else if (shouldLaunchStartupTasks) {
            launchStartupTasks()
        }
        // Fired on every path, after any waiting above has finished.
        mutableSessionEvent.value = null
    }
}
