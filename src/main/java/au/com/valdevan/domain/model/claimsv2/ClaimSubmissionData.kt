/*
 * Serializable payload with a contact id, a work-compensation flag and a list of categories.
 */
package au.com.valdevan.domain.model.claimsv2

import kotlinx.serialization.Serializable

@Serializable
data class ClaimSubmissionData(
    val contactId: String,
    val isWorkCompensationClaim: Boolean,
    val categories: List<SubmissionCategory>
)
