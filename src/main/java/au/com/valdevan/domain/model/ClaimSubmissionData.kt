/*
 * Serializable claim payload: key/value fields, a tracking number, a key list and a URL.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ClaimSubmissionData(
    val fields: List<ClaimSubmissionField>,
    val internalTrackingNumber: String,
    val keys: List<String>,
    val url: String
)
