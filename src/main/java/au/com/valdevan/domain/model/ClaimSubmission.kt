/*
 * Serializable wrapper that nests the claim payload under one data property.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ClaimSubmission(
    val data: ClaimSubmissionData
)
