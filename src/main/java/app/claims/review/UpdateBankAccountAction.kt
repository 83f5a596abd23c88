/*
 * Function object that writes the given BankDetails into the payment detail of a
 * DirectDebitViewModel. BankAccountScreenContent builds it and binds it to the fragment's view
 * model under the name setBankAccountDetail.
 */
package app.claims.review

import au.com.valdevan.features.payments.ui.directDebit.BankDetails
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel

/**
 * Updates the bank account data of the view model's payment detail.
 */
class UpdateBankAccountAction(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : ld.o_2(arity, flags, owner, receiver, name, signature), Function1<BankDetails, Unit> {

    override fun invoke(
        bankAccountDetail: BankDetails
    ) {
        val viewModel = this.b as DirectDebitViewModel
        // If the selected option is not BankDetails, an AssertionError is thrown and paymentDetail
        // is left unchanged.
        if (viewModel.paymentDetail.selectedOption !is BankDetails) {
            throw AssertionError(
                "Bank account data can only be updated when the selected option is a " +
                        "bank account"
            )
        }
        // paymentDetail is reassigned with a copy built from the given details, and this write
        // happens only after the check above passes.
        viewModel.paymentDetail = viewModel.paymentDetail.copy(bankAccountDetail)
    }
}
