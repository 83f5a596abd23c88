/*
 * Serializable rewards reply with an eligibility flag and portal address, either of which may be
 * null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RewardsResponse(val isEligible: Boolean?, val portalUrl: String?)
