/*
 * View model that starts from a RewardState with no event, the refresh icon and both navigation
 * buttons disabled.
 */
package rewards

import app.benefits.header.AnalyticsTracker
import app.navigation2.StateViewModel
import au.com.valdevan.R

class RewardsAnalyticsViewModel(private val analytics: AnalyticsTracker) :
    StateViewModel<RewardState>(
        // 2131230993 is the refresh icon drawable
        RewardState(null, R.drawable.ic_rewards_refresh, false, false)
    )
