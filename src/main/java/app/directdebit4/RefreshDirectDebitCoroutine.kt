package app.directdebit4

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The refresh DirectDebitCallbacks' kind 0 launches once the direct credit prompt is dismissed: the
 * view model's refreshPaymentData. completion is the compiled lambda's (its callers give null).
 */
class RefreshDirectDebitCoroutine(
    private val viewModel: DirectDebitPaymentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshPaymentData()
    }
}
