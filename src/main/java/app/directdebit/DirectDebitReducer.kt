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
        else -> throw IllegalArgumentException("kind $kind")
    }
}
