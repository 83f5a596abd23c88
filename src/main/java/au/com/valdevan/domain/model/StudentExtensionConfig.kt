/*
 * Serializable holder for an optional cap on extension months; null allowed.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class StudentExtensionConfig(
    val maximumExtensionMonths: Int?
)
