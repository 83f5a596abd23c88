/*
 * Serializable model with a single nullable string field for a learn-more link.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AgrConfig(
    val wrongTierPickedLearnMoreLink: String?
)
