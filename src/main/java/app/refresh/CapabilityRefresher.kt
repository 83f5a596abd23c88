package app.refresh

import Ie.d_2
import android.content.SharedPreferences
import au.com.valdevan.domain.model.Authentication
import config.RefreshIntervalConfigProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import repository.CapabilityRepository

class CapabilityRefresher(
    val capabilityRepo: CapabilityRepository,
    val refreshIntervalConfigProvider: RefreshIntervalConfigProvider,
    sharedPreferences: SharedPreferences,
    val appScope: CoroutineScope,
    val authentication: Authentication,
) : CampaignBase(appScope, sharedPreferences) {

    /**
     * With BUFFERED, send suspends only once the buffer is full, so the error path does not wait
     * for a collector.
     */
    val events = Channel<CapabilityUpdate>(Channel.BUFFERED)

    val capabilityFlow = d_2(events)

    @Suppress("UNCHECKED_CAST")
    override fun fetchRemote() {
        // Green-pass-only members neither fetch nor schedule refreshes.
        if (authentication.isGreenPassOnlyMember) {
            return
        }
        // Failures go to dispatcher id 0, which logs them and emits an update only on a 403.
        launchSafely(
            onError = CallbackDispatcher(
                1,
                this,
                CapabilityRefresher::class.java,
                "handleError",
                "handleError(Ljava/lang/Exception;)V",
                0,
                0,
            ) as (Exception) -> Unit,
            block = { capabilityRepo.refreshCapabilities() },
        )
    }

    fun scheduleRefresh() {
        if (authentication.isGreenPassOnlyMember) {
            return
        }
        val config = refreshIntervalConfigProvider.configStore.currentConfig()
        val refreshIntervals = config?.refreshIntervals
        val capabilities = refreshIntervals?.capabilities
        if (capabilities != null) {
            val timeUnit = TimeUnit.SECONDS
            // Seconds are converted to milliseconds and passed twice; for example, 3600 becomes
            // 3,600,000.
            scheduleRepeating("capability_refreshable_service", timeUnit.toMillis(capabilities), timeUnit.toMillis(capabilities))
            return
        }
        // When no capabilities interval is configured, any running timer is cancelled.
        cancelTimer()
    }
}
