/*
 * Checks remote config for an outage alert and reports the outcome as an event on a buffered
 * channel, which collectors read through alertFlow. fetchRemote runs its work through launchJob
 * from CampaignBase, with ResultHandler(1) as the error handler, so failures are logged with a
 * discovery message. API discovery is initialised before the alert lookup. An all-services outage
 * also pauses background services before the alert event is sent.
 */
package app.refresh

import android.content.SharedPreferences
import app.config.RefreshIntervalConfigProvider
import app.config.OutageAlertReader
import app.priterix.AppDataManager
import app.di.BaseAppInterface
import au.com.valdevan.BaseApplication
import au.com.valdevan.domain.model.ConfigResponse
import kotlinx.coroutines.CoroutineScope as AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class AlertRefresher(
    private val appRepo: AppDataManager,
    private val baseAppInterface: BaseAppInterface,
    refreshIntervalConfigProvider: RefreshIntervalConfigProvider,
    private val appScope: AppScope,
    alertConfigProvider: OutageAlertReader,
    sharedPreferences: SharedPreferences
) : CampaignBase(appScope, sharedPreferences) {

    private val refreshIntervalConfig = refreshIntervalConfigProvider
    private val alertConfig = alertConfigProvider
    private val alertChannel = Channel<AlertAction>(Channel.BUFFERED)
    /**
     * consumeAsFlow lets this flow be collected only once; a second collector gets an
     * IllegalStateException.
     */
    val alertFlow = alertChannel.consumeAsFlow()

    override fun fetchRemote() {
        launchJob(
            onError = ResultHandler(1)
        ) {
            appRepo.initApiDiscovery()
            val alert = alertConfig.findAlert()
            if (alert == null) {
                // Each event is sent from its own coroutine in appScope, so the job itself never
                // suspends waiting on send.
                appScope.launch { alertChannel.send(NoAlertFound) }
            } else {
                Timber.i("new alert received")
                if (alert.level == ConfigResponse.Data.Config.Notifications.Alert.AlertLevel.ALL_SERVICES_OUTAGE) {
                    (baseAppInterface as BaseApplication).backgroundServiceHelper.pauseServices(false)
                }
                appScope.launch { alertChannel.send(PresentAlertErrorScreen(alert = alert)) }
            }
        }
    }
}
