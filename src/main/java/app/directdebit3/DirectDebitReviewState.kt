/*
 * Immutable snapshot of the direct debit review: premiums, payment choice, terms acceptance,
 * footnotes and submission progress.
 */
package app.directdebit3

import au.com.valdevan.common.composable.LinkableTextData
import payments.model.TermsAndConditions
import java.util.Date

data class DirectDebitReviewState(
    val paymentFrequency: String,
    val effectiveDate: Date,
    val currentPremium: String,
    val newPremium: String,
    val selectedPaymentType: SelectedPaymentType,
    val termsAndConditions: TermsAndConditions,
    val isTAndCChecked: Boolean,
    val footnotes: List<LinkableTextData>?,
    val isSubmitting: Boolean,
    val alsoUpdateSelriNia: Boolean?,
    val event: DirectDebitReview.Event?,
) {
    /**
     * Computed at construction, so each copy recalculates it; enabled only when the terms are
     * ticked and no submit is in flight.
     */
    val submitEnabled = !isSubmitting && isTAndCChecked
}
