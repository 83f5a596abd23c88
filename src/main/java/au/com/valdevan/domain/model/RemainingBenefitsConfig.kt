/*
 * Holds one serializable Boolean flag controlling whether a limit reset date is shown.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RemainingBenefitsConfig(
    val showLimitResetDate: Boolean
)
