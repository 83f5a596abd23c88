/*
 * Holds the state of a one-off payment amount screen. Each edit strips dollar signs, checks the
 * number against a minimum and a maximum read lazily from shared preferences, and sets the Pay
 * button and error flags. Changes are made to the working copy viewState, then pushed through
 * publishState, which adds back a leading dollar sign and attaches the range error text before
 * emitting to observers.
 */
package au.com.valdevan.features.payments.oneoffpayment

import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.repositories.MyCoverRepo
import au.com.valdevan.features.common.SuccessScreenData
import app.core.base.common.CoroutineLauncher
import app.resource.AndroidResources as AndroidResource
import app.ui.SingleEventLiveData as EventLiveData
import app.core.base.data.payment.PaymentRepository

class OneOffPaymentViewModel(
    private val resources: AndroidResource,
    private val sharedPreferences: SharedPreferences,
    private val paymentRepo: PaymentRepository,
    private val coverRepo: MyCoverRepo
) : ViewModel() {
    /**
     * Read once, on first use. If the key is absent, both bounds default to 0, so only an amount
     * of exactly 0 passes validation.
     */
    private val minimumPaymentAmount by lazy {
        sharedPreferences.getFloat("minimumPaymentAmount", 0f)
    }

    private val maximumPaymentAmount by lazy {
        sharedPreferences.getFloat("maximumPaymentAmount", 0f)
    }

    /**
     * The bounds are truncated to whole numbers for display, so 10.5 shows as "10", while
     * validation still compares against the unrounded float.
     */
    private val amountErrorText by lazy {
        resources.getFormattedString(
            R.string.one_off_payment_amount_error,
            minimumPaymentAmount.toInt()
                .toString(),
            maximumPaymentAmount.toInt()
                .toString()
        )
    }

    private val mutableState = MutableLiveData(OneOffPaymentViewState())
    val state: LiveData<OneOffPaymentViewState> = mutableState

    /**
     * This is the working copy. Observers see changes only after publishState copies it into
     * mutableState.
     */
    var viewState = OneOffPaymentViewState()

    val mutableEvents = EventLiveData<ViewEvent>()
    val events: LiveData<ViewEvent> = mutableEvents

    var isAmountEdited = false
    var lastAmount: String? = null

    data class OneOffPaymentViewState(
        val uiMode: UiMode = UiMode.GET_PAYMENT_DETAILS,
        val amount: String = "",
        val isActionButtonEnabled: Boolean = false,
        val showArrearsFields: Boolean = false,
        val paymentDueDate: String = "",
        val outstandingAmount: String = "",
        val showAmountError: Boolean = false,
        val amountErrorMessage: String = "",
        val showErrorAlertLayout: Boolean = false,
        val showLoading: Boolean = false
    )

    enum class UiMode {
        PAY, GET_PAYMENT_DETAILS
    }

    sealed class ViewEvent {
        data class LaunchBraintree(val disablePayPal: Boolean) : ViewEvent()
        data class NavigateToSuccessScreen(
            val successScreenData: SuccessScreenData,
            val primaryButtonAction: Action?
        ) : ViewEvent()
    }

    @Keep
    data class Arrears(
        val paymentPaidTo: String? = null,
        val amountDue: Float? = null
    )

    fun onAmountChanged(amountStr: String) {
        var newText = amountStr

        // Remove the $ symbol from the entered amount
        newText = stripDollarSign(newText)
        /**
         * The amount is stored here without a dollar sign; publishState adds one back.
         */
        viewState = viewState.copy(amount = newText)

        // Enable Pay button only when valid amount is entered
        if (CoroutineLauncher.sanitizeNumber(
                value = newText.takeUnless { it == "." }
            )?.toFloat()
                ?.let {
                    (it >= minimumPaymentAmount && it <= maximumPaymentAmount)
                } == true
        ) {
            viewState = viewState.copy(isActionButtonEnabled = true, showAmountError = false)
        } else {
            viewState = viewState.copy(isActionButtonEnabled = false, showAmountError = true)
        }
        publishState()
    }

    /**
     * Goes through publishState, so the stored amount is also reformatted with a dollar sign.
     */
    fun startLoading() {
        viewState = viewState.copy(
            isActionButtonEnabled = true,
            showErrorAlertLayout = true,
            showLoading = false
        )
        publishState()
    }

    fun publishState() {
        // Blank amounts stay empty. Otherwise existing signs are stripped first so repeated
        // publishes don't stack them: "$50" stays "$50", not "$$50".
        if (viewState.amount.isNotBlank()) viewState =
            viewState.copy(amount = "$${stripDollarSign(viewState.amount)}")

        // The error message is added only to the emitted copy, so viewState itself keeps an empty
        // message.
        mutableState.value = viewState.copy(amountErrorMessage = amountErrorText)
    }

    /**
     * Removes every dollar sign anywhere in the text, not just a leading one.
     */
    private fun stripDollarSign(text: String): String = text.replace("$", "")
}
