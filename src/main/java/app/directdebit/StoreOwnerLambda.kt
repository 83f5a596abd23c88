package app.directdebit

import android.content.DialogInterface

/**
 * The payment frequency step's dialog buttons that DirectDebitEventHandler hands [viewModel]; [kind] picks one.
 */
class StoreOwnerLambda(
    private val viewModel: PaymentScheduleViewModel,
    private val kind: Int,
) : (DialogInterface) -> Any? {

    override fun invoke(dialog: DialogInterface): Any? = when (kind) {
        // The dates' error dialog's retry: the chosen frequency's dates load again (a guess: no file says what the
        // button does; the step's one load is loadAvailableDates).
        1 -> viewModel.loadAvailableDates()
        // The unsaved changes dialog's discard: the flow ends, through FrequencyClosed (a guess, as above: the card
        // step's exit dialog finishes the flow so).
        2 -> viewModel.setState { copy(event = FrequencyClosed) }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
