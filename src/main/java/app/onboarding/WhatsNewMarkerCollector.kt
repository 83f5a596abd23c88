/*
 * Builds the card through the view model. On success, it stores the card with the NFC flag, clears
 * loading and sets the whatsNewPriteRix preference true; otherwise it applies StateMapper(26).
 */
package app.onboarding

import android.content.SharedPreferences
import app.ui.cards2.StateMapper

suspend fun collectWhatsNewMarker(viewModel: PriteRixViewModel2) {
    val priteRix = viewModel.buildWalletCard()
    if (priteRix != null) {
        viewModel.update { it.copy(isLoading = false, data = Data(priteRix, viewModel.nfcHelper.isNfcEnabled())) }
        (viewModel.whatsNewPersistence.preferences as SharedPreferences).edit().putBoolean("whatsNewPriteRix", true).apply()
    } else {
        viewModel.update(StateMapper(26) as (OnboardingState) -> OnboardingState)
    }
}
