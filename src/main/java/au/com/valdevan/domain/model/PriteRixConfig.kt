/*
 * Serializable settings that pair a learn-more link string with an onboarding period in days.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PriteRixConfig(
    val learnMoreLink: String,
    val onboardingPeriodDays: Int
)
