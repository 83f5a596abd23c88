/*
 * Refreshes the rewards data. fetchRemote records the refresh time, then launches a job that
 * fetches rewards only when the capabilities have a rewards entry. An ErrorResource is rethrown as
 * its errorData, so the failure reaches launchJob's error path with ResultHandler(3).
 */
package app.refresh

import android.content.SharedPreferences
import app.claims.resource.ErrorResource
import app.config.CapabilityProvider
import app.rewards.RewardsSessionProvider

/**
 * Refreshes the rewards data when the capabilities include rewards; an error
 * result is rethrown.
 */
class RewardRefreshService(
    val rewardsRepo: RewardsSessionProvider,
    val capabilityProvider: CapabilityProvider,
    appScope: kotlinx.coroutines.CoroutineScope,
    sharedPreferences: SharedPreferences
) : CampaignBase(appScope, sharedPreferences) {

    override fun fetchRemote() {
        // Saved before the job starts, so the time is recorded even when the fetch later fails.
        saveLastRefreshTime("last_time_refresh_reward")
        launchJob(
            block = {
                val capConfig = capabilityProvider.getCapabilities()
                if (capConfig?.rewards != null) {
                    val res = rewardsRepo.fetchRewardsResource()
                    if (res is ErrorResource) {
                        throw res.errorData
                    }
                }
            },
            onError = ResultHandler(3)
        )
    }
}
