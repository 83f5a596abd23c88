/*
 * Refreshes the member's policy data: fetchRemote launches a CampaignBase job that runs
 * UserPolicyFetcher on the repository's IO dispatcher, passing true as launchJob's first argument.
 */
package app.refresh

import android.content.SharedPreferences
import app.priterix.MemberRepository
import app.priterix.UserPolicyFetcher
import kotlinx.coroutines.withContext

class PolicyRefreshService(
    appScope: kotlinx.coroutines.CoroutineScope,
    val userContactDataRepo: MemberRepository,
    sharedPreferences: SharedPreferences
) : CampaignBase(appScope, sharedPreferences) {

    override fun fetchRemote() {
        launchJob(true, block = {
            withContext(userContactDataRepo.ioDispatcher) { UserPolicyFetcher(userContactDataRepo)() }
        })
    }
}
