/*
 * Serializable config with a single nullable URL string, refreshCatchUrl.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RewardsConfig(
    val refreshCatchUrl: String?
)
