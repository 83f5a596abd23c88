/*
 * Answers two suspend queries, rewards eligibility and portal URL, each asking the repository
 * again.
 */
package au.com.valdevan.features.rewards

import androidx.lifecycle.ViewModel
import app.client.core.data.repository.RewardsRepository

class RewardsViewModel(
    private val rewardsRepository: RewardsRepository
) : ViewModel() {

    suspend fun isRewardsActive(): Boolean {
        val rewards = rewardsRepository.fetchRewards()?.data
        // Comparing with true makes a null response or a null flag count as inactive.
        return rewards?.isEligible == true
    }

    suspend fun rewardsPortalUrl(): String {
        val rewards = rewardsRepository.fetchRewards()?.data
        return rewards?.portalUrl ?: ""
    }
}
