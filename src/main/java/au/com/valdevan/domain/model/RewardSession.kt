/*
 * Serializable envelope: an outer data field wrapping a nullable rewardsResponse value.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RewardSession(
    val data: Data
) {

    @Serializable
    data class Data(
        val rewardsResponse: RewardsResponse?
    )
}
