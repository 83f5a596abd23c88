/*
 * Serializable pairing of a category id with a document session id.
 */
package au.com.valdevan.domain.model.claimsv2

import kotlinx.serialization.Serializable

@Serializable
data class SubmissionCategory(
    val categoryId: String,
    val documentSessionId: String
)
