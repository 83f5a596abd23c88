/*
 * Replaces the amount and its display text in a copy of MakePaymentState, with the cursor
 * collapsed after the last character, so text 12.50 gives TextRange(5, 5).
 */
package app.makepayment

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class AmountValueUpdater(
    private val amountValue: Float,
    private val amountText: String
) : (MakePaymentState) -> MakePaymentState {

    override fun invoke(state: MakePaymentState): MakePaymentState {
        return state.copy(
            amountValue = amountValue,
            displayValue = TextFieldValue(
                amountText,
                TextRange(amountText.length, amountText.length)
            )
        )
    }
}
