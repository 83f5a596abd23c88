/*
 * Loads payment history on the given dispatcher and pushes each outcome into state through update
 * calls. loadPayments first sets either isLoading or isRefreshing, never both. It then ends in
 * success, NoPayments or LoadFailed.
 */
package app.payments.history

import androidx.lifecycle.viewModelScope
import app.navigation2.StateViewModel
import app.remote.content.PaymentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import payments.model.PaymentHistoryResponse

class PaymentHistoryViewModel(
    private val repository: PaymentRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : StateViewModel<PaymentHistoryState>(
    PaymentHistoryState(isLoading = false, isRefreshing = false, data = null, error = null)
) {

    /**
     * Scope tied to the view model's lifetime but running on defaultDispatcher.
     */
    @JvmField
    val scope = viewModelScope + defaultDispatcher

    suspend fun loadPayments(refreshing: Boolean) {
        val response: PaymentHistoryResponse?
        update { it.copy(isLoading = !refreshing, isRefreshing = refreshing) }

        try {
            // Any exception from the fetch or the checks below lands in the catch and yields
            // LoadFailed.
            response = withContext(defaultDispatcher) { repository.fetchPaymentHistory() }
            val historyData = response?.data?.paymentHistory
            val sections = historyData?.sections
            // A null response, null history or empty sections all give the NoPayments error.
            if (historyData != null &&
                !sections.isNullOrEmpty()
            ) {
                // One section headed exactly "No payments" makes the whole load report NoPayments
                // even though sections exist. The match is case-sensitive.
                val noPaymentHistory = sections.any { section ->
                    section.heading?.rawValue == "No payments"
                }

                if (noPaymentHistory) {
                    update { it.isError(NoPayments) }
                } else {
                    update { it.onSuccess(historyData) }
                }
            } else {
                update { it.isError(NoPayments) }
            }
        } catch (e: Exception) {
            update { it.isError(LoadFailed) }
        }
    }
}
