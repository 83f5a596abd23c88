/*
 * Waits for any running refresh job, then applies the PaymentsPolling update.
 */
package app.directdebit4

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel

suspend fun awaitPendingJob(viewModel: DirectDebitPaymentViewModel) {
    viewModel.refreshJob?.await()
    viewModel.update { PaymentsPolling() }
}
