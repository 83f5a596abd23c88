/*
 * Submits the direct debit choice held by ReviewViewModel. It marks the state as submitting, then
 * builds a PaymentInfo and a payment method matching the selected option. It posts that method
 * through paymentRepo and stores the response with a confirmation reducer. Finally it logs an
 * analytics event whose name comes from the same option fields.
 */
package app.directdebit3

import au.com.valdevan.features.payments.ui.directDebit.BankDetails
import au.com.valdevan.features.payments.ui.directDebit.CardDetails
import au.com.valdevan.features.payments.ui.directDebit.PayPalPaymentOption
import payments.model.BankAccount4
import payments.model.BankAccount3
import payments.model.BankAccountMethod
import payments.model.Card
import payments.model.CreditCard
import payments.model.PaymentInfo
import payments.model.Paypal
import payments.model.Tokenised
import java.text.SimpleDateFormat
import java.util.Locale

internal class SubmitDirectDebitLambda(val viewModel: ReviewViewModel) {
    suspend operator fun invoke() {
        // Applied before any checks, so a null frequency, date or option below throws with the
        // state still marked as submitting.
        viewModel.update(SubmittingReducer())
        with(viewModel) {
            val user = userDataProvider.resolveAccountId()
            val paymentDetail = paymentDetail

            val selectedFrequency = paymentDetail.selectedFrequency!!
            val paymentInfo = PaymentInfo(
                paymentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(paymentDetail.selectedDate!!),
                frequency = selectedFrequency.name,
            )
            val selectedPaymentOption = requireNotNull(paymentDetail.selectedOption)

            val paymentMethod = when (selectedPaymentOption) {
                is BankDetails -> {
                    // If any of the four fields is null or empty, no account is sent at all;
                    // bankName is checked but never sent.
                    val bankAccount = if (
                        selectedPaymentOption.accountName.isNullOrEmpty() ||
                        selectedPaymentOption.accountNumber.isNullOrEmpty() ||
                        selectedPaymentOption.bsb.isNullOrEmpty() ||
                        selectedPaymentOption.bankName.isNullOrEmpty()
                    ) null else BankAccount3(
                        accountNumber = selectedPaymentOption.accountNumber!!,
                        accountName = selectedPaymentOption.accountName!!,
                        bsb = selectedPaymentOption.bsb!!,
                    )
                    BankAccountMethod(
                        paymentInfo = paymentInfo,
                        bankAccount = bankAccount,
                        useSameAccountForSelriNia = state.value.alsoUpdateSelriNia,
                        hasAcceptedDirectDebitServiceAgreement = state.value.isTAndCChecked
                    )
                }
                is CardDetails -> {
                    // A null or empty nonce sends a null card; otherwise the nonce is wrapped as
                    // Tokenised.
                    val tokenisedCard = if (selectedPaymentOption.nonce.isNullOrEmpty()) {
                        null
                    } else Tokenised(selectedPaymentOption.nonce!!)
                    CreditCard(paymentInfo, tokenisedCard, state.value.isTAndCChecked)
                }
                // Matched by equality rather than type; the PayPal method carries only payment
                // info and the terms flag.
                PayPalPaymentOption -> {
                    Paypal(paymentInfo, hasAcceptedDirectDebitServiceAgreement = state.value.isTAndCChecked)
                }
            }

            // Suspends until the repository returns; an exception here skips the confirmation
            // update and analytics.
            val response = paymentRepo.postDirectDebitPaymentMethod(user, paymentMethod)
            update(ConfirmationScreenStateReducer(response))
            // Re-reads the option after the network call instead of reusing selectedPaymentOption.
            val currentSelectedPaymentOption = requireNotNull(this.paymentDetail.selectedOption)
            // Event name follows the request's emptiness rules. For example, all bank fields
            // filled and an existing BankAccount4 with existingInfo gives
            // success_debit_account_updated, while filled fields with no prior info give
            // success_debit_account_added.
            val experiment = when (currentSelectedPaymentOption) {
                is BankDetails -> {
                    if (
                        currentSelectedPaymentOption.accountName.isNullOrEmpty() ||
                        currentSelectedPaymentOption.accountNumber.isNullOrEmpty() ||
                        currentSelectedPaymentOption.bsb.isNullOrEmpty() ||
                        currentSelectedPaymentOption.bankName.isNullOrEmpty()
                    ) "success_debit_frequency_updated"
                    else {
                        if (this.existingPaymentOption is BankAccount4 &&
                            this.existingPaymentOption.existingInfo != null
                        )
                            "success_debit_account_updated"
                        else "success_debit_account_added"
                    }
                }
                is CardDetails -> {
                    if (currentSelectedPaymentOption.nonce.isNullOrEmpty())
                        "success_debit_frequency_updated"
                    else {
                        if (this.existingPaymentOption is Card &&
                            this.existingPaymentOption.existingInfo != null
                        )
                            "success_debit_card_updated"
                        else "success_debit_card_added"
                    }
                }
                // PayPal always reports a frequency update.
                PayPalPaymentOption -> "success_debit_frequency_updated"
            }
            // Logged only after a successful post, tagged with the confirmation screen name.
            analytics.trackEvent(experiment, screenName = "debit_confirmation")

        }
    }
}
