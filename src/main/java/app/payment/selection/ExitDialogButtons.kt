package app.payment.selection

import android.content.DialogInterface

/**
 * The payment selection's exit dialog button that HandleStateEffect hands [viewModel] as (kind 0) its "discard":
 * the changes are dropped and the flow left, through the selection's leave event (LeaveSelection, which
 * HandleStateEffect answers by finishing the activity). A guess: no file says what the discard does.
 */
class ExitDialogButtons(
    private val viewModel: PaymentSelectionViewModel,
    private val kind: Int,
) : (DialogInterface) -> Any? {

    override fun invoke(dialog: DialogInterface): Any? = when (kind) {
        0 -> viewModel.setState { copy(event = LeaveSelection) }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
