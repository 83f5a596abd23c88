package app.rewards

import Mf.o_2
import Mf.y_2
import app.rewards.data.RewardSession

/**
 * fetch takes a complete URL from the caller, not a fixed path.
 */
interface RewardsApi {
    @o_2
    suspend fun fetch(@y_2 url: String): RewardSession
}
