/*
 * Wraps a BenefitsEndpoints object, which is non-nullable and has no default, so decoding needs
 * the endpoints field.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Benefits(
    val endpoints: BenefitsEndpoints
)
