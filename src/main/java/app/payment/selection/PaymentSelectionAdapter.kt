package app.payment.selection

import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel

/**
 * The payment selection screen's adapter; the DI graph gives it as FactoryHolderU. It builds the
 * screen's view model on the flow's shared DirectDebitViewModel.
 */
interface PaymentSelectionAdapter {
    fun create(viewModel: DirectDebitViewModel): PaymentSelectionViewModel
}
