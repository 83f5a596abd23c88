package au.com.valdevan.domain.model.claimsv2

import kotlinx.serialization.Serializable

/**
 * Key/value pair of a claim field.
 */
@Serializable
data class ClaimField(
    val key: String,
    val value: String,
)
