/*
 * Runs the app's startup sequence and loads user data after login. runInitSequence checks the
 * active network. When online, it initializes the app repository, checks for an app update and
 * starts one if it is available. Every path, including the error handler, then emits initDone.
 * getUserInfo fetches remote contact data, then saves it, syncs and clears, reporting any failure
 * to Crashlytics and selected failures to Sentry. It refreshes the what's-new content last.
 */
package au.com.valdevan.features.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.valdevan.BaseAppInterface
import au.com.valdevan.common.launchSafely
import app.ui.SingleEventLiveData as EventLiveData
import au.com.valdevan.common.util.NetworkManager
import au.com.valdevan.data.repository.AppRepository
import au.com.valdevan.data.repository.UserContactDataRepo
import au.com.valdevan.data.repository.WhatsNewRepository
import au.com.valdevan.domain.model.ActiveAuthentication
import au.com.valdevan.features.app.AppUpdateRepository.AppUpdateState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.Sentry
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

class AppViewModel(
    private val dbCoroutineContext: CoroutineContext,
    private val appRepo: AppRepository,
    private val userContactDataRepo: UserContactDataRepo,
    private val whatsNewRepo: WhatsNewRepository,
    private val sharedPreferences: SharedPreferences,
    private val networkManager: NetworkManager,
    private val authentication: ActiveAuthentication,
    app: Application,
    private val baseAppInterface: BaseAppInterface,
    private val appUpdateRepo: AppUpdateRepository
    ) : ViewModel() {
    val initSignal = EventLiveData<Unit>()
    val loginSignal = EventLiveData<Unit>()
    val navigateSignal = EventLiveData<Unit>()
    val logoutSignal = EventLiveData<Unit>()
    val errorSignal = EventLiveData<Unit>()

    val errorEvents: LiveData<Unit> = errorSignal
    /**
     * Emitted once per init run on each exit path, so observers waiting on startup are released
     * even when offline or after an error.
     */
    val initDone = EventLiveData<Unit>()

    val appUpdateState: LiveData<AppUpdateState> = appUpdateRepo.state

    fun runInitSequence() {
        viewModelScope.launchSafely(
            handleError = { error ->
                initDone.value = Unit
                Timber.tag("debug_auth").d("Error in run init sequence. $error")
            },
            block = {
                val networkInfo =
                    (networkManager.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                if (networkInfo?.isConnectedOrConnecting == true) {
                    // Init and the update check are skipped entirely when no network is connected
                    // or connecting.
                    appRepo.init()

                    val updateState = appUpdateRepo.check()
                    if (updateState == AppUpdateState.Available) {
                        // The update runs in its own coroutine, so its errors are only logged and
                        // never reach the init error handler, and initDone does not wait for it.
                        startAppUpdate()
                    }
                    initDone.value = Unit
                } else {
                    initDone.value = Unit
                }
            }
        )
    }

    private fun startAppUpdate() {
        viewModelScope.launchSafely(
            handleError = { error -> Timber.e(error) },
            block = { appUpdateRepo.startUpdate() }
        )
    }

    /**
     * Returns false only when fetch yields null. Once data is fetched it returns true even if
     * saving or syncing failed, because those errors are caught below.
     */
    suspend fun getUserInfo(): Boolean {
        Timber.tag("debug_auth").d("Getting user info.")
        val request =
            userContactDataRepo.fetch(preferLocalData = false)
                ?: return false
        // These steps run in order, and a throw skips the rest; for example, a sync failure means
        // clear() never runs.
        try {
            userContactDataRepo.save()
            appRepo.sync()
            baseAppInterface.clear()
        } catch (error: Exception) {
            //known errors not reported to sentry
            FirebaseCrashlytics.getInstance().recordException(error)
            // Network timeouts, unknown hosts, cancellation and HTTP errors go only to
            // Crashlytics; any other exception is also sent to Sentry.
            when (error) {
                is SocketTimeoutException, is UnknownHostException, is CancellationException, is HttpException -> {
                }
                else -> Sentry.captureException(error)
            }
        }
        // Runs outside the try, so an exception here propagates to the caller instead of being
        // reported.
        whatsNewRepo.refresh()

        return true
    }

}
