package app.onboarding

import android.content.SharedPreferences
import app.directdebit4.SwitchLambda
import app.ui.cards2.StateMapper

suspend fun collectWhatsNewMarker(viewModel: PriteRixViewModel2) {
    val priteRix = viewModel.buildWalletCard()
    if (priteRix != null) {
        viewModel.update(SwitchLambda(priteRix, 20, viewModel))
        (viewModel.whatsNewPersistence.preferences as SharedPreferences).edit().putBoolean("whatsNewPriteRix", true).apply()
    } else {
        viewModel.update(StateMapper(26))
    }
}
