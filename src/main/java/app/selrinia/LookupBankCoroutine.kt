/*
 * Looks up the bank for a BSB. It signals the view model, fetches bank info from the repository,
 * and then writes either the found info or a lookup error into state.
 */
package app.selrinia

import app.claims.preview2.PreviewEventHandler
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel

class LookupBankCoroutine(
    private val viewModel: SelriNiaPaymentViewModel,
    private val bsb: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.sendAction(PreviewEventHandler(17))
        val bankInfo = viewModel.paymentRepository.fetchBankInfo(bsb)
        // A null result applies StateUpdater with kind 1, which stores error text and an Error BSB
        // state; the return skips the success update.
        if (bankInfo == null) {
            viewModel.setState(StateUpdater(viewModel, 1))
            return
        }
        viewModel.setState(BankInfoStateUpdater(bankInfo, 0))
    }
}
