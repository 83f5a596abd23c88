/*
 * Immutable screen state: loading flag, content, error flag, optional analytics event.
 */
package app.directdebit2

data class DirectDebitLandingState(
    val isLoading: Boolean,
    val data: DetailData?,
    val showError: Boolean,
    val event: TrackAnalytics?,
)
