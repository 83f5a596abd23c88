/*
 * Fetches the disclaimer when claims or rewards are enabled, and turns an error response into an
 * exception that ResultHandler(2) logs.
 */
package app.refresh

import android.content.SharedPreferences
import app.claims.resource.ErrorResource
import app.config.CapabilityProvider
import app.priterix.AppDataManager
import kotlinx.coroutines.CoroutineScope as AppScope

class DisclaimerRefresher(
    private val appRepo: AppDataManager,
    private val capabilityProvider: CapabilityProvider,
    appScope: AppScope,
    sharedPreferences: SharedPreferences
) : CampaignBase(appScope, sharedPreferences) {

    override fun fetchRemote() {
        saveLastRefreshTime("last_time_refresh_disclaimer")
        launchJob(
            onError = ResultHandler(2)
        ) {
            val capabilities = capabilityProvider.getCapabilities()
            // Skips only when both are null, which includes capabilities itself being null; either
            // one being present is enough to fetch.
            if (capabilities?.claims == null
                && capabilities?.rewards == null
            ) return@launchJob
            val response = appRepo.fetchDisclaimer()
            // Throwing passes the error data to the onError handler instead of silently dropping
            // it.
            if (response is ErrorResource) {
                throw response.errorData
            }
        }
    }
}
