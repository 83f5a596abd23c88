/*
 * Tier options with the current tier, current premium and an optional learn-more link.
 */
package agr.update.result

data class TierData(
    val tiers: ArrayList<Tier>,
    val currentTier: String?,
    val currentPremium: String?,
    val wrongPickedTierLearnMoreLink: String?,
)
