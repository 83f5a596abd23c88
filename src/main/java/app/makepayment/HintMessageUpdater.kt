/*
 * Sets the payment bounds and a hint text that names them. The minimum is truncated to an integer,
 * and the maximum is formatted with grouping and no decimals, so min 9.99 and max 12345 show as 9
 * and 12,345.
 */
package app.makepayment

import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import java.text.DecimalFormat

internal class HintMessageUpdater(
    private val minValue: Float,
    private val maxValue: Float,
    private val viewModel: MakePaymentViewModel,
) : (MakePaymentState) -> MakePaymentState {

    override fun invoke(state: MakePaymentState): MakePaymentState {
        val hintMessage =  viewModel.resources.getFormattedString(
            R.string.make_payment_edit_text_hint_message,
            minValue.toInt().toString(),
            DecimalFormat("#,###,###").format(maxValue)
        )

        return state.copy(
            minValue = minValue,
            maxValue = maxValue,
            hintMessage = hintMessage
        )
    }
}
