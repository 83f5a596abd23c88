package app.selrinia

import app.directdebit4.DirectDebitLoadState
import payments.model.BankInfoResponse

/** The direct credit form's bank found for its BSB (LookupBankCoroutine); kind 0 is the only one called. */
class BankInfoStateUpdater(
    private val bankInfo: BankInfoResponse,
    val kind: Int  // discriminator
) : (SelriNiaPaymentState) -> SelriNiaPaymentState {
    override fun invoke(state: SelriNiaPaymentState): SelriNiaPaymentState =
        // The bank's name shows under the BSB, and the BSB counts as valid.
        state.copy(bankName = bankInfo.data?.bankInfo?.bankName ?: "", bsbState = DirectDebitLoadState.Ready)
}
