package app.directdebit

import app.directdebit2.DirectDebitLandingState

/**
 * Shared single-argument function of the direct debit screens; [kind] selects the state update or
 * mapping it performs.
 */
class DirectDebitReducer(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        // Date loading failed: the loading indicator gives way to the error.
        3 -> (value as DirectDebitFrequencyState).copy(showLoading = false, isError = true)
        // The claim review's scans: ready once there is one.
        7 -> (value as List<*>).isNotEmpty()
        8 -> (value as List<*>).size
        9 -> (value as Int) > 0
        // Landing page: loading starts, any earlier error is cleared.
        11 -> (value as DirectDebitLandingState).copy(isLoading = true, showError = false)
        13 -> (value as DirectDebitLandingState).copy(isLoading = false, showError = true)
        // The review's submit failed (DirectDebitSubmitFailureHandler): the submit ends and the network error that
        // ReviewEffects shows is raised (a guess: no file says what kind 20 does).
        20 -> (value as app.directdebit3.DirectDebitReviewState).copy(isSubmitting = false, event = app.directdebit3.ShowNetworkError)
        // The payment selection's dialog closed (ViewModelActionHandler kind 0): its event is cleared, as the screen's
        // own exit dialog does on dismiss (a guess: no file says what kind 23 does).
        23 -> (value as app.payment.selection.DirectDebitSelectionState).copy(event = null)
        // The payment selection's exit dialog kept the changes (HandleStateEffect's "keep" button): the dialog closes (a
        // guess: no file says what kind 22 does; the other forms' keep buttons dismiss their dialogs).
        22 -> (value as android.content.DialogInterface).dismiss()
        // The payment selection's event handled (HandleStateEffect): it is cleared.
        28 -> (value as app.payment.selection.DirectDebitSelectionState).copy(event = null)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
