package app.makepayment

import E8.h0_2
import d1.y_2

class AmountValueUpdater(
    private val amountValue: Float,
    private val amountText: String
) : (MakePaymentState) -> MakePaymentState {

    /**
     * Sets the number and its display text together. Nothing checks that amountValue matches
     * amountText.
     */
    override fun invoke(state: MakePaymentState): MakePaymentState {
        return state.copy(
            amountValue = amountValue,
            displayValue = y_2(
                amountText,
                4,
                h0_2.a(amountText.length, amountText.length)
            )
        )
    }
}
