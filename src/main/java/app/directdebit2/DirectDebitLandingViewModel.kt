/*
 * Loads the direct debit landing content and feeds it into the screen state as actions. The view
 * model starts idle, with no content, no error and no event. load sends an initial action, then in
 * the view model's coroutine scope fetches the landing page and sends the mapped result, with
 * LogLandingErrorContinuation passed as the failure handler.
 */
package app.directdebit2

import androidx.lifecycle.viewModelScope
import app.config.AccountIdResolver
import app.directdebit.DirectDebitReducer
import app.navigation2.StateViewModel
import app.remote.content.PaymentRepository
import app.ui2.launchWithErrorHandler

class DirectDebitLandingViewModel(
    private val paymentRepo: PaymentRepository,
    private val userDataProvider: AccountIdResolver,
) : StateViewModel<DirectDebitLandingState>(
    DirectDebitLandingState(
        isLoading = false,
        data = null,
        showError = false,
        event = null
    )
) {

    fun load() {
        sendAction(DirectDebitReducer(11))
        viewModelScope.launchWithErrorHandler(
            onAsyncFailure = LogLandingErrorContinuation(this, null)
        ) {
            // The fetch needs the resolved account, so these steps run in order inside the
            // coroutine.
            val account = userDataProvider.resolveAccountId()
            val landingPage = paymentRepo.fetchDirectDebitLandingPage(account)
            val landingPageMapper = ContentDetailMapper(landingPage, 0)
            this@DirectDebitLandingViewModel.sendAction(landingPageMapper)
        }
    }
}
