package app.directdebit3

import payments.model.TermsAndConditions
import java.util.Date

data class DirectDebitReviewState(
    val selectedFrequency: String,
    val selectedDate: Date,
    val currentPremium: String,
    val newPremium: String,
    val selectedPaymentType: DirectDebitLoadingState,
    val termsAndConditions: TermsAndConditions,
    val isTAndCChecked: Boolean,
    val footnotes: List<Html>?,
    val isSubmitting: Boolean,
    val alsoUpdateSelriNia: Boolean?,
    val event: AuthScreenState.Event?,
) {
    /**
     * Submitting is allowed only when the terms are accepted and no submission is in flight, which
     * blocks double submits.
     */
    val submitEnabled = !isSubmitting && isTAndCChecked
}
