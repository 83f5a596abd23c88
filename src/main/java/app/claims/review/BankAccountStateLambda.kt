/*
 * A single function class whose kind picks a state update, a dialog action or a LoadState test. It
 * covers several screens: bank account, card, frequency and category selection. State kinds return
 * a changed copy, dismiss kinds return Unit, and kinds 20 to 22 return a Boolean. The caller must
 * pass the type that matches the kind, or the cast throws.
 */
package app.claims.review

import android.content.DialogInterface
import app.benefits.header.LoadState
import app.directdebit.DirectDebitFrequencyState
import app.directdebit.FrequencyClosed
import app.directdebit.FrequencySaved
import app.directdebit.card.AonValuePickerState
import app.directdebit.card.CardClosed
import app.directdebit.card.CardSaved
import app.directdebit.card.ClaimsServiceClient
import app.directdebit.card.DirectDebitCardState
import au.com.valdevan.domain.model.MailingAddress
import claims.selectcategory.SelectACategoryState

// Shared state updates and dialog callbacks, selected by kind.
class BankAccountStateLambda(val kind: Int): (Any?) -> Any? {
    /**
     * Any kind not listed, including values above 28 or below 0, falls to the else branch and
     * needs a DirectDebitFrequencyState.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = p1 as DialogInterface
                dialog.dismiss()
            }
            // Kinds 1, 2, 4, 7 and 8 only set the event field, and kind 6 sets it back to null.
            // Kinds 2 and 4 both set ConfirmStopPayment.
            1 -> return (p1 as DirectDebitBankAccountState).copy(event = OpenManualBsb)
            2 -> return (p1 as DirectDebitBankAccountState).copy(event = ConfirmStopPayment)
            3 -> return (p1 as DirectDebitBankAccountState).copy(isEditMode = true)
            4 -> return (p1 as DirectDebitBankAccountState).copy(event = ConfirmStopPayment)
            5 -> {
                val state = p1 as DirectDebitBankAccountState
                // While showLoading is true, kind 2 of BankAccountActionLambda keeps save
                // disabled. Kinds 9 and 10 clear the flag.
                return state.copy(editState = state.editState.copy(showLoading = true))
            }
            6 -> return (p1 as DirectDebitBankAccountState).copy(event = null)
            7 -> return (p1 as DirectDebitBankAccountState).copy(event = FinishActivity)
            8 -> return (p1 as DirectDebitBankAccountState).copy(event = NavigateUp)
            // Clears the loading flag and sets the BSB state to BsbNotFoundState. Kinds 9 and 10
            // give identical results.
            9 -> return (p1 as DirectDebitBankAccountState).copy(editState = (p1 as DirectDebitBankAccountState).editState.copy(showLoading = false, bsbState = BsbNotFoundState))
            10 -> return (p1 as DirectDebitBankAccountState).copy(editState = (p1 as DirectDebitBankAccountState).editState.copy(showLoading = false, bsbState = BsbNotFoundState))
            // The category screen's event is cleared through withEvent rather than copy.
            11 -> return (p1 as SelectACategoryState).withEvent(null)
            // Kinds 0, 12, 13 and 24 all dismiss the dialog and return Unit.
            12 -> (p1 as DialogInterface).dismiss()
            13 -> (p1 as DialogInterface).dismiss()
            // Kinds 14 to 18 set the card screen's event, and kind 15 clears it.
            14 -> return (p1 as DirectDebitCardState).copy(event = CardClosed)
            15 -> return (p1 as DirectDebitCardState).copy(event = null)
            16 -> return (p1 as DirectDebitCardState).copy(event = AonValuePickerState)
            17 -> return (p1 as DirectDebitCardState).copy(event = ClaimsServiceClient)
            18 -> return (p1 as DirectDebitCardState).copy(event = CardSaved)
            19 -> {
                val mailingAddress = p1 as MailingAddress
            }
            // For example, LoadState.READY gives true only for kind 22 and false for kinds 20 and
            // 21.
            20 -> return (p1 as LoadState) == LoadState.ERROR
            21 -> return (p1 as LoadState) == LoadState.LOADING
            22 -> return (p1 as LoadState) == LoadState.READY
            23 -> {
                val dialog = p1 as DialogInterface
            }
            24 -> (p1 as DialogInterface).dismiss()
            // Kinds 25 to 27 set or clear the frequency screen's event.
            25 -> return (p1 as DirectDebitFrequencyState).copy(event = FrequencyClosed)
            26 -> return (p1 as DirectDebitFrequencyState).copy(event = null)
            27 -> return (p1 as DirectDebitFrequencyState).copy(event = FrequencySaved)
            // Kind 28 and the else branch set display flags instead of an event.
            28 -> return (p1 as DirectDebitFrequencyState).copy(showReceiptDialog = true)
            else -> return (p1 as DirectDebitFrequencyState).copy(showSelriNiaHelp = true)
        }
        return Unit
    }
}
