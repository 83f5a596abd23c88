/*
 * Serializable data class holding a single tracking number string.
 */
package au.com.valdevan.domain.model.claimsv2

import kotlinx.serialization.Serializable

@Serializable
data class ClaimSubmissionResponseData(
    val trackingNumber: String
)
