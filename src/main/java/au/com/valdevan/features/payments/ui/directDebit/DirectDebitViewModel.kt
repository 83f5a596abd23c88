/*
 * Keeps the payment detail being built across the screens of the direct debit flow. Each setter
 * replaces the immutable PaymentDetail with a copy, and the frequency lookup and option match both
 * read existingPaymentDetail, so that must be assigned first.
 */
package au.com.valdevan.features.payments.ui.directDebit

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import au.com.valdevan.common.composable.LinkableTextData
import payments.model.AvailableMethodsResponse
import payments.model.PaymentFrequency
import payments.model.PaymentOption
import payments.model.TermsAndConditions
import java.util.Date

/**
 * Holds the payment details chosen during the direct debit flow.
 * */
class DirectDebitViewModel : ViewModel() {
    var paymentDetail = PaymentDetail()
    lateinit var existingPaymentDetail: AvailableMethodsResponse

    /**
     * Throws UninitializedPropertyAccessException if existingPaymentDetail was never set, and
     * AssertionError when no option's type equals the selected one.
     */
    fun findMatchingPaymentOption(): PaymentOption =
        existingPaymentDetail.paymentOptions.find { it.type == existingPaymentDetail.selectedPaymentOption }
            ?: throw AssertionError("No matching payment option found")

    /** The frequency screen's choice (by display name) with the premium quoted for it. */
    fun setFrequencyAndPremium(frequency: String, premium: String?) {
        // first throws NoSuchElementException when no frequency has that display name; copy keeps
        // the other fields as they were.
        paymentDetail = paymentDetail.copy(
            selectedFrequency = existingPaymentDetail.paymentFrequencies.first { it.displayName == frequency },
            newPremium = premium,
        )
    }

    /**
     * A null argument clears the stored value rather than keeping the old one.
     */
    fun setFootnotesAndTermsAndConditions(footnotes: List<LinkableTextData>?, termsAndConditions: TermsAndConditions?) {
        paymentDetail = paymentDetail.copy(footnotes = footnotes, termsAndConditions = termsAndConditions)
    }

    @Keep
    data class PaymentDetail(
        val selectedOption: NewPaymentOption? = null,
        val selectedFrequency: PaymentFrequency? = null,
        val availableDates: List<Date>? = null,
        val selectedDate: Date? = null,
        val newPremium: String? = null,
        val footnotes: List<LinkableTextData>? = null,
        val termsAndConditions: TermsAndConditions? = null,
    )
}
