/*
 * Writes a copy of the parent view model's paymentDetail built from the new CardDetails. This
 * works only while the selected option is already CardDetails; any other selection throws
 * AssertionError.
 */
package app.directdebit.card

import au.com.valdevan.features.payments.ui.directDebit.CardDetails
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel

class UpdateBraintreeCardDetail(
    private val viewModel: DirectDebitViewModel
) : Function1<CardDetails, Unit> {
    override fun invoke(braintreeOption: CardDetails) {
        if (viewModel.paymentDetail.selectedOption is CardDetails) {
            viewModel.paymentDetail = viewModel.paymentDetail.copy(braintreeOption)
        } else {
            throw AssertionError("Braintree data can only be updated when the selected option is a Braintree")
        }
    }

}
