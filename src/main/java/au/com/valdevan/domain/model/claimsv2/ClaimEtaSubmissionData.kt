package au.com.valdevan.domain.model.claimsv2

import kotlinx.serialization.Serializable

/**
 * Data used to submit a claim ETA.
 */
@Serializable
data class ClaimEtaSubmissionData(
    val contactId: String,
    val isWorkCompensationClaim: Boolean,
    val claimCategoryName: String?,
    val claimProcessingEstimateDays: Int?,
    val categories: List<EtaSubmissionCategory>,
)
