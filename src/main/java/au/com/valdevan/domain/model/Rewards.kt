/*
 * Serializable holder for one RewardsEndpoints value, which cannot be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Rewards(
    val endpoints: RewardsEndpoints
)
