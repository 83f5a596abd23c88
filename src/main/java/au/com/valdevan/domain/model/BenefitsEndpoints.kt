/*
 * Holds one nullable endpoint string; the property name get_benefits is also its serialized key.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BenefitsEndpoints(
    val get_benefits: String?
)
