package au.com.valdevan.domain.model.claimsv2

import kotlinx.serialization.Serializable

/**
 * Session ids used to check claim status.
 */
@Serializable
data class ClaimStatusCheckData(
    val sessionIds: List<String>,
)
