/*
 * Serializable endpoints; with no SerialName, the snake_case property name is the serialized key.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RewardsEndpoints(
    val get_rewards_session: String?
)
