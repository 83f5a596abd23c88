/*
 * Small function objects that bind a MakePaymentViewModel to UI callbacks. A text field change
 * forwards its text, and the dialog callbacks reset the event, reformat the amount or reload the
 * payment options. One state updater puts a max-amount error event into the screen state.
 */
package app.makepayment

import android.content.DialogInterface
import androidx.compose.ui.text.input.TextFieldValue
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel

internal class MakePaymentAmountChangeHandler(private val viewModel: MakePaymentViewModel) :
    (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        viewModel.onAmountChanged(value.text)
    }
}

internal class MakePaymentDialogHandler(private val viewModel: MakePaymentViewModel) :
    (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        viewModel.dispatch(MakePaymentResetEvent)
    }
}

internal class FormatAmountDialogHandler(private val viewModel: MakePaymentViewModel) :
    (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        viewModel.formatAmount()
    }
}

internal class RetryPaymentOptionsDialogHandler(private val viewModel: MakePaymentViewModel) :
    (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        return viewModel.dispatch(PaymentSelectionStateLoading)
    }
}

internal class ShowMaxAmountErrorUpdater(private val viewModel: MakePaymentViewModel) :
    (ScreenState) -> ScreenState {
    override fun invoke(it: ScreenState): ScreenState {
        // The max value is read from the view model's current state, not from the argument it, so
        // the two can differ when it is not the current state.
        return it.copy(
            event = ShowMaxAmountError((viewModel.state.value as ScreenState).maxValue)
        )
    }
}
