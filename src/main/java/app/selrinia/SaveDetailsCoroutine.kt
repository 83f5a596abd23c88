/*
 * Saves the bank details held in the view model's state. It reads the account name, number and
 * BSB, posts them with the app brand, and records the save time only when payment alerts are
 * enabled. It then refetches payment details and finally sends an action, so the action follows a
 * completed save and refresh.
 */
package app.selrinia

import app.benefits.header.AppConfig
import app.claims.preview2.PreviewEventHandler
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel
import payments.model.SelriNiaData

class SaveDetailsCoroutine(private val viewModel: SelriNiaPaymentViewModel) : suspend () -> Unit {
    /** The compiled form's constructor (its continuation slot unused). */
    constructor(viewModel: SelriNiaPaymentViewModel, completion: Any?) : this(viewModel)

    override suspend fun invoke() {
        val repository = viewModel.paymentRepository
        val uiState = viewModel.state
        val accountName = uiState.value.accountName
        val accountNumber = uiState.value.accountNumber
        val bsb = uiState.value.bsb
        // SelriNiaData takes brand, bsb, accountNumber and accountName in that order, which
        // differs from the order they were read.
        repository.postSelriNiaInfo(SelriNiaData(AppConfig.brand, bsb, accountNumber, accountName))
        if (viewModel.paymentAlertEnabled) {
            val currentTimeMillis = System.currentTimeMillis()
            // apply() queues the preference write in the background instead of blocking this
            // coroutine.
            repository.preferences.edit().putLong("lastUpdateKey", currentTimeMillis).apply()
        }
        // Starts only after the post returns, so the fetch always follows the save.
        repository.fetchPaymentDetails()
        viewModel.sendAction(PreviewEventHandler(21))
    }
}
