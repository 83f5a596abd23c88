package agr.update.result

import app.agr.model.AgrIncomeRange
import app.agr.model.AgrPremiumInfo
import au.com.valdevan.domain.model.UiActionFunction

/**
 * The state changes of the AGR update's two loads, written from fetchTiers and fetchPremiumInfo.
 * The loaded changes are those of ActionHandlerFunction's kinds 26 and 27; a network error is
 * UiActionFunction's kind 22, as the load's failure handler sends it.
 */
sealed class AgrUpdateResultAction : (AgrUpdateState) -> AgrUpdateState {

    object NetworkError : AgrUpdateResultAction() {
        override fun invoke(state: AgrUpdateState) = UiActionFunction(22).invoke(state) as AgrUpdateState
    }

    class LoadedTierData(val tierData: TierData, val incomeItem: AgrIncomeRange) : AgrUpdateResultAction() {
        override fun invoke(state: AgrUpdateState) = state.copy(
            isReady = true,
            isLoading = false,
            tierData = tierData,
            selectedTier = incomeItem.currentTier,
            showError = false
        )
    }

    class LoadedPremium(val premiumInfo: AgrPremiumInfo) : AgrUpdateResultAction() {
        override fun invoke(state: AgrUpdateState) = state.copy(
            isFetchingPremium = false,
            premiumInfo = PremiumInfo(
                premiumInfo.tier,
                premiumInfo.infoText,
                premiumInfo.updatedPremiumDetails.mapTo(ArrayList()) { TitleValue(it.title, it.value) }
            )
        )
    }
}
