/*
 * Snapshot of the payment history screen's load flags, sections and error.
 */
package app.payments.history

data class PaymentHistoryState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val data: SectionsData?,
    val error: PaymentHistoryError?
)
