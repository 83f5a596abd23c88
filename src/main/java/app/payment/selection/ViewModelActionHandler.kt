/*
 * Function object that does one of two jobs, chosen by kind.
 */
package app.payment.selection

import app.directdebit.DirectDebitEvent

import android.content.DialogInterface
import app.directdebit.DirectDebitReducer

class ViewModelActionHandler(
    private val viewModel: PaymentSelectionViewModel,
    private val kind: Int
): (Any?) -> Any {
    override fun invoke(maybeDialog: Any?): Any {
        // With kind 0, the argument must be a non-null DialogInterface, or the cast throws; the
        // handler sends DirectDebitReducer(23) and returns Unit.
        return if (kind == 0) {
            maybeDialog as DialogInterface
            viewModel.sendAction(DirectDebitReducer(23))
            Unit
        } else {
            // Every non-zero kind ignores the argument and copies the current state with event set
            // to CreateCard.
            viewModel.state.value.copy(event = DirectDebitEvent.CreateCard)
        }
    }
}
