/*
 * Refreshes the handoff nonce: fetchRemote stores the refresh time under a fixed key, then
 * launches a job that runs FetchHandoffNonceAction, with LogNonceRetryFailure given as its retry
 * handler.
 */
package app.refresh

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope as AppScope
import app.priterix.MemberRepository

/**
 * Records the refresh time and refreshes the handoff nonce through [userContactDataRepo].
 */
class HandoffNonceRefresher(
    appScope: AppScope,
    val userContactDataRepo: MemberRepository,
    sharedPreferences: SharedPreferences,
) : CampaignBase(appScope, sharedPreferences) {

    override fun fetchRemote() {
        // The time is saved before the fetch job starts.
        saveLastRefreshTime("last_time_refresh_handoff_nonce")
        launchJob(
            true,
            onRetry = LogNonceRetryFailure(1, null) as suspend () -> Unit,
            block = FetchHandoffNonceAction(this),
        )
    }
}
