/*
 * Reduces payment-screen state according to kind. Kind 0 loads the account-number and account-name
 * validation regexes from the view model's provider, and any other kind marks the BSB lookup as
 * failed.
 */
package app.selrinia

import app.directdebit4.DirectDebitLoadState
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel

class StateUpdater(
    private val viewModel: SelriNiaPaymentViewModel,
    val kind: Int  // discriminator
) : (SelriNiaPaymentState) -> SelriNiaPaymentState {
    /**
     * Returns a copy and leaves the input state unchanged.
     */
    override fun invoke(state: SelriNiaPaymentState): SelriNiaPaymentState {
        return when (kind) {
            0 -> state.copy(
                accountNumberRegex = viewModel.bankAccountRegexProvider.lengthRangePattern,
                accountNameRegex = viewModel.bankAccountRegexProvider.nameLengthPattern
            )
            else -> state.copy(
                bankName = viewModel.resourceProvider.getString(R.string.error_bsb_lookup_failed),
                bsbState = DirectDebitLoadState.Error
            )
        }
    }
}
