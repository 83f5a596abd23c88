/*
 * Waits through CoroutineLauncher.delay(300L), then applies BankAccountActionLambda kind 7 to the
 * view model's state; it must be called from a coroutine.
 */
package app.claims.review

import coroutines.core.CoroutineLauncher

class DirectDebitDelayedCloseCoroutine(
    private val viewModel: DirectDebitBankAccountViewModel,
) {
    suspend operator fun invoke() {
        CoroutineLauncher.delay(300L)
        viewModel.update(BankAccountActionLambda(viewModel, 7) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
    }
}
