/*
 * Retrofit service that posts to a full URL given by the caller and returns a RewardSession.
 */
package app.rewards

import retrofit2.http.POST
import retrofit2.http.Url
import app.rewards.data.RewardSession

interface RewardsApi {
    @POST
    suspend fun fetch(@Url url: String): RewardSession
}
