/*
 * Fetches the bank details for the form, hiding progress first and, when the repository returns
 * null, hiding it again with the retry error message.
 */
package app.directdebit4

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel

suspend fun fetchBankAccountDetails(viewModel: DirectDebitPaymentViewModel, alertMessage: String) {
    viewModel.update { HideProgress() }
    val bankAccount = viewModel.paymentRepo.fetchBankInfo(alertMessage)
    if (bankAccount == null) {
        viewModel.update { HideProgress(R.string.something_went_wrong_try_again) }
    } else {
        viewModel.update { UpdateBankDetails(bankAccount) }
    }
}
