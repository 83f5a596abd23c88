/*
 * Immutable snapshot of the tier-selection screen, with helpers that decide whether the user may
 * continue.
 */
package agr.update.result

import app.onboarding.AuthFlowSteps

data class AgrUpdateState(
    val isReady: Boolean,
    val isLoading: Boolean,
    val tierData: TierData?,
    val isFetchingPremium: Boolean,
    val premiumInfo: PremiumInfo?,
    val selectedTier: String?,
    val showError: Boolean,
    val event: AuthFlowSteps?,
) {
    /**
     * Picking the current tier needs no new premium, so premiumInfo may be null then; tierData
     * must still be loaded.
     */
    fun canProceed(): Boolean = !isLoading && !isFetchingPremium && tierData != null && (premiumInfo != null || isCurrentTierSelected())

    fun isCurrentTierSelected(): Boolean = tierData?.currentTier == selectedTier
}
