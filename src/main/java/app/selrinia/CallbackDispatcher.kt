/*
 * Routes a one-argument callback to one of several view-model updates chosen by caseId. invoke
 * casts its argument and the bound receiver to the types that case expects, then writes the value
 * into that receiver's state. An unmatched caseId changes nothing.
 */
package app.selrinia

import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.payments.ui.directDebit.BankDetails
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import app.claims.ui.ScanViewModelState
import kotlin.jvm.internal.FunctionReferenceImpl
import payments.model.AvailableMethodsResponse
import java.util.Date

/**
 * Bound function reference whose target behaviour is selected by [caseId].
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The parameter shadows the bound receiver, so this.receiver means the object fixed at
     * construction. A wrong type in either cast throws ClassCastException before any state
     * changes.
     */
    override fun invoke(receiver: Any?): Any? {
        when (caseId) {
            3 -> {
                val it = receiver as Boolean
                (this.receiver as ScanViewModelState).isLoading = it
            }
            5 -> {
                val addReceiptsNow = receiver as Boolean
                val viewModel = this.receiver as DirectDebitViewModel

                // Precondition: the flag exists only on bank details, so any other selected option
                // fails here and paymentDetail stays unchanged.
                if (viewModel.paymentDetail.selectedOption !is BankDetails) {
                    throw AssertionError("Direct credit can only be updated when the selected option is a bank account")
                }

                // paymentDetail is replaced with a copy, so only the selected option changes and
                // the other fields keep their values.
                viewModel.paymentDetail =
                    viewModel.paymentDetail.copy(
                        selectedOption =
                            with(viewModel.paymentDetail.selectedOption as BankDetails) {
                                // Rebuilds the bank details field by field, keeping the account
                                // fields and setting only the last one to the new flag.
                                BankDetails(
                                    accountName,
                                    accountNumber,
                                    bsb,
                                    bankName,
                                    addReceiptsNow
                                )
                            }
                    )
            }
            10 -> {
                receiver as ClaimCategoryItem
                this.receiver as ScanViewModelState
            }
            13 -> {
                val it = receiver as Date?
                val viewModel = this.receiver as DirectDebitViewModel
                viewModel.paymentDetail = viewModel.paymentDetail.copy(selectedDate = it)
            }
            14 -> {
                val it = receiver as List<Date>
                val viewModel = this.receiver as DirectDebitViewModel
                viewModel.paymentDetail = viewModel.paymentDetail.copy(availableDates = it)
            }
            20 -> {
                val it = receiver as AvailableMethodsResponse
                val viewModel = this.receiver as DirectDebitViewModel
                viewModel.existingPaymentDetail = it
            }
        }
        // Every branch, and an unmatched caseId, yields Unit.
        return Unit
    }
}
