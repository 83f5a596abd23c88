package app.directdebit.card

import app.onboarding.OnboardingState
import app.onboarding.TrackPriteRixRegisterEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/** The onboarding branch puts the register event, brand, policy and customer number in their places. */
class CardStateUpdaterTest {

    @Test
    fun onboardingBranchPutsRegisterEvent() {
        val state = OnboardingState(isOrderCard = false, isLoading = false, showError = false, data = null, event = null)
        val updated = CardStateUpdater("visa", "P1", "C9", 1).invoke(state)
        assertEquals(state.copy(event = TrackPriteRixRegisterEvent("visa", "P1", "C9")), updated)
    }
}
