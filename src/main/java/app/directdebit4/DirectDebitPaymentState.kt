/*
 * Holds the immutable form state of the direct debit payment screen and derives from it the
 * offered payment methods, the dates for the chosen frequency and whether a disclaimer is
 * required. Every change produces a new value through copy. Some changes come from the
 * with-functions here, which fold in capability flags, a failed BSB lookup or newly fetched dates.
 * Others come from callers' update lambdas.
 */
package app.directdebit4

import app.config.PaymentCapabilityProvider
import app.directdebit.DirectDebitEvent
import app.input.ValidationPatterns
import au.com.valdevan.domain.model.CapabilityResponse.Capabilities.Payments.DirectDebit.PaymentMethod as CapabilityMethod
import au.com.valdevan.features.payments.ui.v1.PaymentFrequencyRate
import java.util.Date

data class DirectDebitPaymentState(
    val paymentType: PaymentMethod,
    val originPaymentType: PaymentMethod?,
    val selectedFrequency: PaymentFrequencyRate?,
    val showFrequency: Boolean,
    val isFrequencyDirty: Boolean,
    val selectedDate: Date?,
    val isDateDirty: Boolean,
    val isLoading: Boolean,
    val isFetchingFrequencyRate: Boolean,
    val isFetchingDate: Boolean,
    val bankAccount: BankAccount,
    val cardData: CardData?,
    val isCardDirty: Boolean,
    val paypalData: CardData?,
    val isFrequencyEnabled: Boolean,
    val isDateEnabled: Boolean,
    val disclaimerText: String?,
    val hasPayPal: Boolean,
    val hasCreditDebitCard: Boolean,
    val selriNiaUpdateNeeded: Boolean,
    val isUpdateSelriNiaDirty: Boolean,
    val data: FrequencyOptions?,
    val event: DirectDebitEvent?,
    val showMessage: AlertMessage?,
    val isReady: Boolean
) {
    /**
     * Keeps the declaration order of PaymentMethod. PayPal and CreditDebitCard are dropped when
     * their flags are false, and every other method always stays.
     */
    fun getAvailablePaymentTypes(): ArrayList<PaymentMethod> {
        return PaymentMethod.entries.filterTo(ArrayList()) {
            when (it) {
                PaymentMethod.PayPal -> hasPayPal
                PaymentMethod.CreditDebitCard -> hasCreditDebitCard
                else -> true
            }
        }
    }

    /**
     * Returns null when no options are loaded or no frequency is chosen. It also returns null when
     * selectableDates has no entry under the chosen frequency key, for example a frequency whose
     * dates were never added through withBsbOptions.
     */
    fun getAvailableFrequencies(): List<Date>? {
        val allowedDates = data ?: return null
        val selectedRate = selectedFrequency ?: return null
        return allowedDates.selectableDates[selectedRate.frequency]
    }

    /**
     * True when any change is pending: a dirty frequency, date or direct credit flag, or a payment
     * method different from the original (including when originPaymentType is null). Card and bank
     * edits count only while that method is selected, so a dirty card with BankAccount selected
     * adds nothing.
     */
    fun requiresDisclaimer(): Boolean {
        val paymentMethodDidChange = paymentType != originPaymentType

        val isCardChange = isCardDirty && (paymentType == PaymentMethod.CreditDebitCard)
        val isBankDetailsChanged = bankAccount.isDirty && (paymentType == PaymentMethod.BankAccount)
        return isFrequencyDirty || isDateDirty || isBankDetailsChanged || isCardChange || paymentMethodDidChange || isUpdateSelriNiaDirty
    }

    /**
     * The capability flags applied: date and frequency switches and the PayPal/card methods default
     * to off when the direct debit section is missing; the account patterns come from the same
     * capabilities.
     */
    fun withCapabilities(capabilities: PaymentCapabilityProvider): DirectDebitPaymentState {
        val directDebit = capabilities.capabilityProvider.getCapabilities()?.payments?.directDebit
        // The account name and number regexes are replaced on every call, overwriting whatever
        // bankAccount held before.
        val patterns = ValidationPatterns(capabilities.capabilityProvider)
        return copy(
            bankAccount = bankAccount.copy(accountNameRegex = patterns.nameLengthPattern, accountNumberRegex = patterns.lengthRangePattern),
            isFrequencyEnabled = directDebit?.paymentFrequencyEnabled ?: false,
            isDateEnabled = directDebit?.paymentDateEnabled ?: false,
            hasPayPal = directDebit?.paymentMethods?.contains(CapabilityMethod.BTPaypal) == true,
            hasCreditDebitCard = directDebit?.paymentMethods?.contains(CapabilityMethod.BTCreditCard) == true,
        )
    }

    /** The BSB marked invalid, the error text standing in the bank name. */
    fun withBsbLookupFailed(errorText: String?): DirectDebitPaymentState =
        copy(bankAccount = bankAccount.copy(bsbState = DirectDebitLoadState.Error, bankName = errorText))

    /** The dates fetched for [key] added to the loaded options (none loaded: stays none). */
    fun withBsbOptions(key: String, dates: List<Date>): DirectDebitPaymentState =
        copy(data = data?.let { FrequencyOptions(it.frequencyRates, it.selectableDates + (key to dates)) })
}
