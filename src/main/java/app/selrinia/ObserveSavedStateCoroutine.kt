/*
 * Reads the repository's saved payment details once and copies any saved bank account into the
 * view model's state before a final state update.
 */
package app.selrinia

import androidx.lifecycle.asFlow
import app.claims.preview2.PreviewEventHandler
import app.refresh.ActionHandler
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel
import kotlinx.coroutines.flow.first

class ObserveSavedStateCoroutine(private val viewModel: SelriNiaPaymentViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // first() suspends until the LiveData-backed flow emits, then stops collecting, so this is
        // a one-time read rather than an ongoing observer.
        val saved = viewModel.paymentRepository.paymentDetails.asFlow().first()
        // Only applies the saved account when every level of the response is present
        saved?.data?.content?.details?.payment?.bankAccount?.let {
            viewModel.setState(ActionHandler(29, it))
        }
        // Runs whether or not an account was found, including when saved is null.
        viewModel.setState(PreviewEventHandler(19))
    }
}
