/*
 * Suspend function object that reloads payments, passing force as the refreshing flag and ignoring
 * the scope.
 */
package app.payments.history

import kotlinx.coroutines.CoroutineScope

class RefreshPaymentsLambda(private val viewModel: PaymentHistoryViewModel, private val force: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPayments(force)
    }
}
