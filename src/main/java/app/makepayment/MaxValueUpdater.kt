/*
 * Replaces only maxValue in a copy of the state, and hintMessage is not recomputed.
 */
package app.makepayment

class MaxValueUpdater(private val maxValue: Float) : (MakePaymentState) -> MakePaymentState{

    override fun invoke(state: MakePaymentState): MakePaymentState {
        return state.copy(maxValue = maxValue)
    }
}
