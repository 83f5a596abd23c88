/*
 * Serializable wrapper that carries exactly one body field.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Fields(
    val body: Field
)
