/*
 * Looks up a BSB's bank through the view model's payment repository and applies the result as a
 * state update.
 */
package app.claims.review

import app.card.policy.StateUpdateReducer
import app.ui2.BankInfoFormatter

class DirectDebitBsbLookup(
    private val viewModel: DirectDebitBankAccountViewModel,
    private val bsb: String,
) {
    suspend operator fun invoke() {
        val response = viewModel.paymentRepo.fetchBankInfo(bsb)
        val code = response?.data?.bankInfo?.bankName
            ?.let { BankInfoFormatter.bankCodeFor(it) }

        // A null anywhere in the response chain, or from the formatter, takes the kind 10 path
        // instead.
        if (code != null) {
            viewModel.update(StateUpdateReducer(code, 22))
        } else {
            viewModel.update(BankAccountStateLambda(10))
        }
    }
}
