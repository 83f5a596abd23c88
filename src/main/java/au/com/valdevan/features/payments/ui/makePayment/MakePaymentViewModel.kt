/*
 * Drives a payment amount entry screen on top of a StateViewModel state. Typed text is filtered
 * through a currency regex, converted to a float and written into state with an updater, and then
 * one numbered reducer action is sent depending on where the amount sits against the state's
 * minimum and maximum. At construction, the capability's payment limits are passed in as a hint,
 * and the button and drop-in callbacks send further actions.
 */
package au.com.valdevan.features.payments.ui.makePayment

import androidx.annotation.Keep
import app.config.CapabilityProvider
import app.priterix.AppDataManager
import app.makepayment.AmountValueUpdater
import app.makepayment.HintMessageUpdater
import app.makepayment.MakePaymentState
import app.makepayment.MakePaymentEvent
import app.makepayment.ShowMaxAmountErrorUpdater
import app.makepayment.MakePaymentResetEvent
import app.makepayment.PaymentValidity
import app.navigation2.StateViewModel
import app.payment.selection.PaymentStateReducer
import app.remote.content.PaymentRepository
import app.resource.AndroidResources
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.util.Locale

internal class MakePaymentViewModel(
    val resources: AndroidResources,
    private val paymentRepo: PaymentRepository,
    private val appRepo: AppDataManager,
    val json: Json,
    capabilityProvider: CapabilityProvider,
) : StateViewModel<MakePaymentState>(MakePaymentState()) {
    /**
     * Accepts an optional "$", an integer part that is "0" or has no leading zero, and at most two
     * decimals. For example, "$12.5" matches, while "012" and "1.234" do not.
     */
    private val amountRegex = Regex("\\$?(0|[1-9]+[0-9]*)?(\\.[0-9]{0,2})?")

    /**
     * False whenever any link in the capability chain is null.
     */
    val hasOneOffPayment: Boolean = capabilityProvider.getCapabilities()?.payments?.oneOffPayment
        ?.let { it.endpoints?.postOneOffPaymentV2 != null } ?: false

    var amount: String? = null

    init {
        // Uses plain let rather than ?.let, so the hint is still set when oneOffPayment is null,
        // with both limits defaulting to 0f.
        capabilityProvider.getCapabilities()?.payments?.oneOffPayment.let {
            update(
                HintMessageUpdater(
                    minValue = it?.minimumPaymentAmount ?: 0f,
                    maxValue = it?.maximumPaymentAmount ?: 0f,
                    viewModel = this,
                )
            )
        }
    }

    fun onAmountChanged(textFieldValue: String) {
        // Unchanged text is ignored, so a repeat call such as formatAmount with the same value
        // does nothing.
        if (textFieldValue == state.value.displayValue.text) {
            return
        }
        // Validate input
        val newValid = if (textFieldValue.isNotEmpty() && !amountRegex.matches(textFieldValue)) {
            state.value.displayValue.text
        } else {
            textFieldValue
        }
        if (newValid.isEmpty()) {
            sendAction(PaymentStateReducer(18))
            return
        }

        // Convert to value
        val newValue = newValid.removePrefix("\$").toFloatOrNull() ?: 0f
        update(
            AmountValueUpdater(
                amountValue = newValue,
                amountText = newValid,
            )
        )
        // This runs after the update, so the comparisons see the new amount.
        if (newValue < state.value.minValue) {
            sendAction(PaymentStateReducer(19))
            return
        }
        val current = state.value
        val amountValue = current.amountValue
        // Both bounds are inclusive. With min 1 and max 500, 500 takes action 20 and 500.01 falls
        // through to 21.
        if (amountValue != null && amountValue >= current.minValue && amountValue <= current.maxValue) {
            sendAction(PaymentStateReducer(20))
            return
        }
        sendAction(PaymentStateReducer(21))
    }

    val paymentRepository get() = paymentRepo
    val appRepository get() = appRepo

    val stateFlow get() = state

    /** A one-off event (the pay flow's results) for the effect handler; the post's loading ends with it, as with its errors (22, 23). */
    fun dispatch(event: MakePaymentEvent) = update { it.copy(isLoading = false, allowEditing = true, event = event) }

    /** Pay: a Valid amount goes on to the drop-in, any other asks for the max-amount alert. */
    fun onPayClick() {
        if (state.value.validation != PaymentValidity.Valid) update(ShowMaxAmountErrorUpdater(this)) else sendAction(PaymentStateReducer(11))
    }

    /** The drop-in failed or was cancelled: the amount can be edited again. */
    fun onBraintreeFailed(error: Exception) = sendAction(PaymentStateReducer(17))
    fun onBraintreeCancelled() = sendAction(PaymentStateReducer(17))
    fun onMaxAmountDialogDismissed() = sendAction(MakePaymentResetEvent)

    fun formatAmount() {
        // Locale.ROOT keeps "." as the separator so the regex accepts the text. For example, 250f
        // becomes "250.00", which is then handled as if typed.
        val formatted = String.format(Locale.ROOT, "%.2f", state.value.maxValue)
        onAmountChanged(formatted)
    }

    @Keep
    @Serializable
    data class Arrears(
        val paymentPaidTo: String,
        val effectiveDate: String? = null,
        val amountDue: Float,
        val ishiInArrears: Boolean = false,
    )
}
