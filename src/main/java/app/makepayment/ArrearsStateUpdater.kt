/*
 * Builds the arrears type of a MakePaymentState in one of two modes chosen by kind, and
 * destination and formatter are cast differently in each mode. Kind 0 makes a new ArrearsState
 * from a MakePaymentViewModel.Arrears and a preformatted due string, and also clears isLoading.
 * Any other kind copies an existing ArrearsState and adds a warning text built through the view
 * model's resources, leaving isLoading unchanged.
 */
package app.makepayment

import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import java.text.DecimalFormat

class ArrearsStateUpdater(private val outstandingAmount: Float, private val kind: Int, private val destination: Any, private val formatter: Any?) : (MakePaymentState) -> MakePaymentState  {

    override fun invoke(currentState: MakePaymentState): MakePaymentState {
        when (kind) {
            0 -> {
                val ishiInArrears = (destination as MakePaymentViewModel.Arrears).ishiInArrears
                val paymentDue = formatter as String

                return currentState.copy(
                    isLoading = false,
                    type =
                        ArrearsState(
                            paymentDue = paymentDue,
                            warningMessage = null,
                            outstandingAmount = outstandingAmount,
                            isStudent = ishiInArrears
                        )
                )
            }

            else -> {
                val formatter = formatter as MakePaymentViewModel
                val outstandingBalance = (destination as ArrearsState).outstandingAmount
                // All three amounts use two decimals with grouping, so 1234.5 becomes 1,234.50 and
                // 0.5 becomes 0.50. The first amount comes from the view model's current state
                // value, not from currentState.
                val insurerMessage = formatter.resources.getFormattedString(
                    R.string.arrears_hygiene_fund_compliance_message,
                    DecimalFormat("###,###,##0.00").format(formatter.state.value.maxValue),
                    DecimalFormat("###,###,##0.00").format(outstandingBalance),
                    DecimalFormat("###,###,##0.00").format(outstandingAmount),
                )

                val state = destination as ArrearsState
                return currentState.copy(
                    type = ArrearsState(
                        paymentDue = state.paymentDue,
                        warningMessage = insurerMessage,
                        outstandingAmount = state.outstandingAmount,
                        isStudent = state.isStudent
                    )
                )
            }
        }
    }
}
