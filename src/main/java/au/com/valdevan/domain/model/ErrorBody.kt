/*
 * Serializable error payload where both status and message may be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorBody (
    val status: String?,
    val message: String?
)
