package app.directdebit.card

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.claims.review.BankAccountStateLambda
import app.dialog.DialogManager
import app.ui.BraintreePaymentHandler
import au.com.valdevan.R

/**
 * Acts once on the card screen's pending event, then clears it (BankAccountStateLambda kind 15):
 * the drop-in for a new card or PayPal account (its nonce through BraintreeNonceHandler), close
 * ends the flow as the bank account screen's close does, a dirty close asks first, and next goes
 * on to the payment frequency.
 */
internal fun handleCardEvent(
    viewModel: CardPaymentViewModel,
    state: DirectDebitCardState,
    braintreeHelper: BraintreePaymentHandler,
    activity: FragmentActivity,
    dialogManager: DialogManager,
    navigator: NavController,
) {
    // A failed or closed drop-in leaves the card as it was.
    when (val event = state.event ?: return) {
        is LaunchBraintree -> braintreeHelper.requestPayment(event.braintreePaymentType, BraintreeNonceHandler(viewModel), { _: Any? -> } as kotlin.jvm.functions.Function1<*, *>, {} as kotlin.jvm.functions.Function0<*>)
        CardClosed -> activity.finish()
        CardSaved -> navigator.navigate(R.id.directDebitFrequencyFragment)
        AonValuePickerState -> dialogManager.showDialog(
            null,
            activity.getString(R.string.direct_debit_exit_message),
            activity.getString(R.string.direct_debit_exit_confirm),
            onPositiveClick = { activity.finish() },
            negativeButtonText = activity.getString(R.string.cancel),
        )
        else -> Unit
    }
    @Suppress("UNCHECKED_CAST")
    viewModel.update(BankAccountStateLambda(15) as (DirectDebitCardState) -> DirectDebitCardState)
}
