/*
 * Turns the link's action data and an optional card into a ready payment form state. Missing
 * fields fall back to null, empty strings or 0f, the card goes to the slot that matches the
 * payment type, and a PaymentOptionChanged event is posted for the starting method.
 */
package app.directdebit4

import app.ui.parseDate
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import au.com.valdevan.features.payments.ui.v1.PaymentFrequencyRate

/**
 * The v1 screen's start from the link's action data (the member's current method): the grab-bag
 * LambdaActionHandler's kind 6, under this state's field names. The form shows from here (isReady).
 */
internal class ActionDataStateReducer(
    private val data: DirectDebitPaymentViewModel.DirectDebitActionData,
    private val card: CardData?,
) : (DirectDebitPaymentState) -> DirectDebitPaymentState {
    override fun invoke(state: DirectDebitPaymentState): DirectDebitPaymentState {
        val rate = PaymentFrequencyRate(
            data.paymentFrequency?.frequency,
            data.paymentFrequency?.frequencyDisplay,
            data.paymentFrequency?.amount ?: 0f,
            data.paymentFrequency?.amountDisplay,
        )
        val date = data.paymentDate?.let { parseDate(it) }
        // bsbState is Ready only for a non-empty BSB; a null or empty BSB leaves it null.
        val bankAccount = state.bankAccount.copy(
            accountName = data.bankAccount?.accountName ?: "",
            bsb = data.bankAccount?.bsb ?: "",
            accountNumber = data.bankAccount?.accountNumber ?: "",
            bankName = data.bankAccount?.bankName,
            bsbState = if (!data.bankAccount?.bsb.isNullOrEmpty()) DirectDebitLoadState.Ready else null,
        )
        // paymentType and originPaymentType start equal. For CreditDebitCard the card fills
        // cardData, for PayPal it fills paypalData, and any other type clears both, even when a
        // card was given.
        return state.copy(
            paymentType = data.paymentType,
            originPaymentType = data.paymentType,
            selectedFrequency = rate,
            selectedDate = date,
            bankAccount = bankAccount,
            cardData = if (data.paymentType == PaymentMethod.CreditDebitCard) card else null,
            paypalData = if (data.paymentType == PaymentMethod.PayPal) card else null,
            event = PaymentOptionChanged(data.paymentType),
            isReady = true,
        )
    }
}
