/*
 * Serializable postal address; every field may be null, and line2 defaults to null when omitted.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val state: String?,
    val suburb: String?,
    val postcode: String?,
    val line1: String?,
    val line2: String? = null,
)
