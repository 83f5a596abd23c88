/*
 * Holds the review screen's state, built once in the constructor from the flow's PaymentDetail and
 * from the payment option already on file. The init block reports a screen view and an event for
 * the payment type. Ticking the terms box and consuming an event only copy the state with one
 * field changed. Submitting runs SubmitDirectDebitLambda on viewModelScope, and any failure goes
 * to DirectDebitSubmitFailureHandler.
 */
package app.directdebit3

import app.adapter.text.format

import payments.model.BankAccount4
import payments.model.Card
import payments.model.PayPal
import payments.model.PaymentOption

import au.com.valdevan.features.payments.ui.directDebit.BankDetails
import au.com.valdevan.features.payments.ui.directDebit.CardDetails
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import au.com.valdevan.features.payments.ui.directDebit.PayPalPaymentOption

import app.benefits.header.AnalyticsTracker
import app.remote.content.PaymentRepository
import app.config.AccountIdResolver
import app.navigation2.StateViewModel

import java.util.Date
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Construction throws IllegalArgumentException when the frequency display name, date, new premium,
 * selected option or terms and conditions is null. It also throws NullPointerException when a
 * fallback needs information on file that is not there.
 */
internal class ReviewViewModel(
    val analytics: AnalyticsTracker,
    val paymentRepo: PaymentRepository,
    val userDataProvider: AccountIdResolver,
    val paymentDetail: DirectDebitViewModel.PaymentDetail,
    val existingPaymentOption: PaymentOption,
    private val effectiveDate: Date?,
    private val source: String?,
    currentPremium: String,
) : StateViewModel<DirectDebitReviewState>(
    DirectDebitReviewState(
        paymentFrequency = requireNotNull(paymentDetail.selectedFrequency?.displayName),
        effectiveDate = requireNotNull(paymentDetail.selectedDate),
        currentPremium = currentPremium,
        newPremium = requireNotNull(paymentDetail.newPremium),
        selectedPaymentType = when (val option = requireNotNull(paymentDetail.selectedOption)) {
            is BankDetails -> {
                // If any one of the four bank fields is null or empty, all four come from the
                // account on file. Example: a new account name with an empty bsb still shows the
                // name on file. The existing option must be a BankAccount4 whose existingInfo is
                // not null.
                if (option.accountName.isNullOrEmpty() ||
                    option.accountNumber.isNullOrEmpty() ||
                    option.bsb.isNullOrEmpty() ||
                    option.bankName.isNullOrEmpty()
                ) {
                    // Fall back to the bank account already on file
                    with((existingPaymentOption as? BankAccount4)?.existingInfo!!) {
                        SelectedBankAccount(
                            accountName = accountName.orEmpty(),
                            bsb = bsb.orEmpty(),
                            accountNumber = accountNumber.orEmpty(),
                            bankName = bankName.orEmpty(),
                        )
                    }
                } else {
                    SelectedBankAccount(
                        accountName = option.accountName,
                        accountNumber = option.accountNumber,
                        bsb = option.bsb,
                        bankName = option.bankName,
                    )
                }
            }

            is CardDetails -> {
                // A card without a nonce shows the card on file. Its display name is derived from
                // cardType through format().
                if (option.nonce.isNullOrEmpty()) {
                    // Fall back to the card already on file
                    with((existingPaymentOption as? Card)?.existingInfo!!) {
                        SelectedCard(
                            humanIdentifier = humanIdentifier,
                            cardType = cardType.orEmpty(),
                            cardDisplayName = cardType.format()
                        )
                    }
                } else {
                    SelectedCard(
                        humanIdentifier = option.humanIdentifier.orEmpty(),
                        cardType = option.cardType.orEmpty(),
                        cardDisplayName = option.cardDisplayName,
                    )
                }
            }

            /**
             * PayPal always shows the identifier on file, so the existing option must be a PayPal
             * with existingInfo. The icon comes from option.describe().
             */
            PayPalPaymentOption -> {
                with((existingPaymentOption as? PayPal)?.existingInfo!!) {
                    Paypal(
                        humanIdentifier = humanIdentifier,
                        paypalDynamicIconRes = option.describe(),
                    )
                }
            }
        },
        termsAndConditions = requireNotNull(paymentDetail.termsAndConditions),
        isTAndCChecked = false,
        footnotes = paymentDetail.footnotes,
        isSubmitting = false,
        alsoUpdateSelriNia = (paymentDetail.selectedOption as? BankDetails)?.alsoUpdateSelriNia,
        event = null,
    )
) {
    /** Assisted factory (BindingHolderN): the review of the flow's shared [DirectDebitViewModel]. */
    interface Factory {
        /**
         * Returns a review model for the given flow model.
         */
        fun create(viewModel: DirectDebitViewModel): ReviewViewModel
    }

    init {
        // The when has no else branch, so the compiler requires it to cover each payment type the
        // state can hold.
        val analyticsEvent = when (state.value.selectedPaymentType) {
            is SelectedBankAccount -> "submit_debit_details_account"
            is SelectedCard -> "submit_debit_details_card"
            is Paypal -> "submit_debit_details_paypal"
        }
        // Both analytics calls run once per instance, when the model is created, and not on
        // recomposition.
        analytics.trackScreenView(pageName = "debit_review")
        analytics.trackEvent(eventName = analyticsEvent, screenName = "debit_review")
    }

    /** The terms' box ticked or cleared: submitting waits on it. */
    fun onTAndCCheckedChange(checked: Boolean) {
        // Only the checkbox flag changes; every other field of the state is copied as it is.
        update { it.copy(isTAndCChecked = checked) }
    }

    /** Sends the new payment details (SubmitDirectDebitLambda); a failure goes to DirectDebitSubmitFailureHandler. */
    @Suppress("UNCHECKED_CAST")
    fun onSubmitClicked() {
        // The handler is cast to a suspend function of Exception, so a failure of the submit
        // lambda reaches DirectDebitSubmitFailureHandler rather than the caller. The launch is
        // cancelled with viewModelScope when the model is cleared.
        app.ui2.CoroutineLauncher.launch(viewModelScope, DirectDebitSubmitFailureHandler(this, null) as suspend (Exception) -> Unit) {
            SubmitDirectDebitLambda(this@ReviewViewModel)()
        }
    }

    /** The event handled: cleared from the state. */
    fun onEventConsumed() {
        // Clearing the event prevents the same event from being handled again when the state is
        // collected next time.
        update { it.copy(event = null) }
    }
}
