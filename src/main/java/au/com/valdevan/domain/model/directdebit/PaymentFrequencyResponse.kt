/*
 * Holds a kotlinx-serialization payload for a payment frequency change: the updated premium with
 * an optional itemised discount, the available dates as strings, and optional footnote lists.
 */
package au.com.valdevan.domain.model.directdebit

import au.com.valdevan.domain.model.Footnote
import kotlinx.serialization.Serializable

/**
 * The two footnote lists default to null, so input may omit them.
 */
@Serializable
data class PaymentFrequencyResponse(
    val paymentFrequency: String,
    val updatedPremium: Premium,
    val availableDates:  List<String>,
    val footnotes: List<Footnote>? = null,
    val termsAndConditions: List<Footnote>? = null
) {
    @Serializable
    data class Premium (
        val amount: String,
        val discount: Discount? = null
    ) {

        /**
         * Values stay strings; nothing here checks the breakdown against the discount value.
         */
        @Serializable
        data class Discount(
            val value: String,
            val breakdown: List<Breakdown>
        ) {

            @Serializable
            data class Breakdown(
                val description: String,
                val value: String
            )
        }
    }
}
