/*
 * Serializable income range with a nullable current tier and premium, plus a required list of tier
 * options.
 */
package au.com.valdevan.domain.model.agr

import kotlinx.serialization.Serializable

@Serializable
data class AgrIncomeRange(
    val currentTier: String?,
    val currentPremium: String?,
    val tierOptions: List<TierOption>
) {
    /**
     * Both fields lack defaults, so decoding fails if either is missing.
     */
    @Serializable
    data class TierOption(
        val tier: String,
        val displayTitle: String,
    )
}
