/*
 * Serializable key/value string pair, the element type of the claim payload's field list.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ClaimSubmissionField(
    val key: String,
    val value: String
)
