package app.directdebit.card

import app.onboarding.OnboardingState
import app.onboarding.TrackPriteRixRegisterEvent

/**
 * With idx 0 the card fields are copied into DirectDebitCardState and it is marked dirty. Any
 * other idx puts a TrackPriteRixRegisterEvent with the same three values on OnboardingState.
 */
internal class CardStateUpdater(
    private val humanIdentifier: String?,
    private val cardDisplayName: String?,
    private val cardDynamicIconRes: String?,
    private val idx: Int
) : Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        if (idx != 0) {
            val state = it as OnboardingState
            var copy = state.copy(
                event = TrackPriteRixRegisterEvent(
                    humanIdentifier!!, cardDisplayName!!, cardDynamicIconRes!!
                )
            )
            return copy
        } else {
            val state = it as DirectDebitCardState
            var copy = state.copy(
                humanIdentifier = humanIdentifier,
                cardDisplayName = cardDisplayName,
                cardDynamicIconRes = cardDynamicIconRes,
                isDirty = true
            )
            return copy
        }
    }

}
