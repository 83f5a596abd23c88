/*
 * Acts on the event held in the screen state. Depending on the event, it starts the card payment
 * request, navigates to the success, result or state screen, or shows an alert or dialog. Once the
 * effect has been started, it dispatches MakePaymentResetEvent. When no event is set, handle
 * returns early and dispatches nothing.
 */
package app.makepayment

import androidx.navigation.NavController
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentActivity
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import androidx.compose.runtime.MutableState
import java.text.DecimalFormat
import app.ui.CardOrPayPal

internal class MakePaymentEffectHandler(
    private val uiStateHolder: MutableState<ScreenState>,
    private val activity: MakePaymentActivity,
    private val viewModel: MakePaymentViewModel,
    private val navigator: NavController
) {
    fun handle() {
        val event = uiStateHolder.value.event ?: return

        when (event) {
            is PaymentSelectionStateLoaded -> {
                // Flow type 0 sends BraintreeNonceHandler down its make-payment branch, which
                // casts this view model to MakePaymentViewModel.
                activity.braintreeHelper.requestPayment(
                    CardOrPayPal.Card,
                    BraintreeNonceHandler(viewModel, 0),
                    viewModel::onBraintreeFailed,
                    viewModel::onBraintreeCancelled
                )
            }

            is PaymentSuccess -> {
                val directions =
                    ActionMakePaymentFragmentMakePaymentSuccessFragment(event.data)
                navigator.navigate(directions)
            }

            is PaymentSuccessV2 -> {
                val directions =
                    ActionMakePaymentFragmentToResultFragment(event.data)
                navigator.navigate(directions)
            }

            is ShowMaxAmountError -> {
                // The pattern groups thousands with commas and shows no decimals; for example,
                // 25000 is shown as "25,000".
                val decimalFormat = DecimalFormat("#,###,###")
                val formattedValue = decimalFormat.format(event.maxAmount)
                // Confirming reformats the amount through FormatAmountDialogHandler, and
                // cancelling calls onMaxAmountDialogDismissed. Passing null for negativeButtonText
                // leaves the alert without a negative button.
                activity.activityTracker.showAlert(
                    title = activity.getString(
                        R.string.payments_min_max_amount_alert_title_payments,
                        formattedValue
                    ),
                    message = activity.getString(
                        R.string.payments_paidlessmin_invaliderror_greetings,
                        formattedValue
                    ),
                    onPositiveButtonClicked = FormatAmountDialogHandler(viewModel),
                    negativeButtonText = null,
                    cancelListener = viewModel::onMaxAmountDialogDismissed
                )
            }

            PaymentSelectionStateNoOptions -> {
                activity.activityTracker.showSimpleDialog(
                    title = activity.getString(R.string.no_payment_options),
                    message = activity.getString(R.string.no_payment_options_summary)
                )
            }

            PaymentSelectionStateRetry -> {
                // Retry dispatches PaymentSelectionStateLoading to load the options again; cancel
                // only dismisses the dialog.
                activity.activityTracker.showAlert(
                    title = activity.getString(R.string.no_payment_options),
                    message = activity.getString(R.string.web_validation_retry_summary_message),
                    positiveButtonText = activity.getString(R.string.button_title_retry),
                    onPositiveButtonClicked = RetryPaymentOptionsDialogHandler(viewModel),
                    negativeButtonText = activity.getString(R.string.button_title_cancel),
                    onNegativeButtonClicked = { it.dismiss() }
                )
            }

            PaymentSelectionStateEmpty -> {
                // When the options come back empty, this navigates to the state screen instead of
                // opening the payment request.
                navigator.navigate(R.id.action_MakePayment_to_PaymentState)
            }
        }

        viewModel.dispatch(MakePaymentResetEvent)
    }
}
