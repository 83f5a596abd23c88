/*
 * Prefetches the claim checklist when the capabilities include claims, and logs any failure
 * through ResultHandler(0).
 */
package app.refresh

import android.content.SharedPreferences
import app.config.CapabilityProvider
import app.priterix.ClaimsRepository
import kotlinx.coroutines.CoroutineScope as AppScope

class ClaimChecklistRefresher(
    private val claimingRepo: ClaimsRepository,
    private val capabilityProvider: CapabilityProvider,
    appScope: AppScope,
    sharedPreferences: SharedPreferences
) : CampaignBase(appScope, sharedPreferences) {

    override fun fetchRemote() {
        // The refresh time is saved before the job starts, so it is recorded even when the job
        // returns early or fails.
        saveLastRefreshTime("last_time_refresh_claim_checklist")
        launchJob(
            onError = ResultHandler(0)
        ) {
            if (capabilityProvider.getCapabilities()?.claims == null) return@launchJob
            claimingRepo.fetchChecklist()
        }
    }
}
