/*
 * Loads income ranges and capabilities, builds TierData and dispatches LoadedTierData, or
 * dispatches NetworkError and stops when the response has no current tier.
 */
package agr.update.result

internal suspend fun AgrUpdateViewModel.fetchTiers() {
    val agrIncomeRanges = repo.fetchAgrIncomeRanges()
    if (agrIncomeRanges.currentTier == null) {
        // Missing current tier
        update(AgrUpdateResultAction.NetworkError)
        return
    }
    // A null capabilities result leaves the learn-more link null.
    val learnMoreLink = repo.getAgrCapabilities()?.wrongTierPickedLearnMoreLink
    val tierData =
        TierData(
            tiers = agrIncomeRanges.tierOptions.mapTo(ArrayList()) { Tier(it.tier, it.displayTitle) },
            currentTier = agrIncomeRanges.currentTier,
            currentPremium = agrIncomeRanges.currentPremium,
            wrongPickedTierLearnMoreLink = learnMoreLink,
        )
    update(AgrUpdateResultAction.LoadedTierData(tierData, agrIncomeRanges))
}
