/*
 * Keeps capability data fresh for every member who is not green-pass-only. fetchRemote starts one
 * fetch in the app scope. scheduleRefresh sets a repeating timer from the configured interval in
 * seconds, or cancels the timer when no interval is configured. A 403 failure pushes a
 * CapabilityUpdate into a buffered channel that observers read as capabilityFlow.
 */
package app.refresh

import android.content.SharedPreferences
import au.com.valdevan.domain.model.Authentication
import app.config.RefreshIntervalConfigProvider
import app.priterix.CapabilityLoader
import app.ui2.launchSafely
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import retrofit2.HttpException
import timber.log.Timber

class CapabilityRefresher(
    val capabilityRepo: CapabilityLoader,
    val refreshIntervalConfigProvider: RefreshIntervalConfigProvider,
    sharedPreferences: SharedPreferences,
    val appScope: CoroutineScope,
    val authentication: Authentication,
) : CampaignBase(appScope, sharedPreferences) {

    /**
     * The channel is buffered, so a send suspends only once the buffer is full.
     */
    val events = Channel<CapabilityUpdate>(Channel.BUFFERED)

    /**
     * receiveAsFlow hands each update to only one collector, even when several collectors are
     * active.
     */
    val capabilityFlow = events.receiveAsFlow()

    override fun fetchRemote() {
        // Green-pass-only members never fetch.
        if (authentication.isGreenPassOnlyMember) {
            return
        }
        // Failures go to handleError, which logs them and emits an update only on a 403.
        appScope.launchSafely(
            onError = ::handleError,
            block = { capabilityRepo.fetchCapabilities() },
        )
    }

    fun handleError(e: Exception) {
        Timber.e(e, "Error when fetching capabilities")
        // Only an HTTP 403 emits a CapabilityUpdate; every other failure is just logged.
        if (e is HttpException && e.code() == 403) {
            appScope.launchSafely { events.send(CapabilityUpdate) }
        }
    }

    fun scheduleRefresh() {
        // This early return leaves any running timer untouched instead of cancelling it.
        if (authentication.isGreenPassOnlyMember) {
            return
        }
        val config = refreshIntervalConfigProvider.configStore.getConfig()
        val refreshIntervals = config?.refreshIntervals
        val capabilities = refreshIntervals?.capabilities
        if (capabilities != null) {
            val timeUnit = TimeUnit.SECONDS
            // The seconds are converted to milliseconds for both timing arguments. For example,
            // capabilities set to 300 passes 300000 twice.
            scheduleRepeating("capability_refreshable_service", timeUnit.toMillis(capabilities), timeUnit.toMillis(capabilities))
            return
        }
        // A missing config, a missing refreshIntervals or a null capabilities value all lead here
        // and stop the timer.
        cancelTimer()
    }
}
