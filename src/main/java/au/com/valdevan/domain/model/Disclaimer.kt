/*
 * Holds the eight disclaimer texts from the JSON payload, each read from the snake_case key in its
 * @SerializedName. Every entry is a DisclaimerContent with a publish date and one heading/body
 * section.
 */
package au.com.valdevan.domain.model

import com.google.gson.annotations.SerializedName

data class Disclaimer(
    @SerializedName("direct_debit_disclaimer")
    val directDebitDisclaimer: DisclaimerContent,

    @SerializedName("direct_credit_disclaimer")
    val selriNiaDisclaimer: DisclaimerContent,

    @SerializedName("claim_disclaimer")
    val claimDisclaimer: DisclaimerContent,

    @SerializedName("benefit_disclaimer")
    val benefitDisclaimer: DisclaimerContent,

    @SerializedName("student_extension_more_info")
    val studentExtensionMoreInfo: DisclaimerContent,

    @SerializedName("direct_debit_savings")
    val directDebitSavings: DisclaimerContent,

    @SerializedName("direct_debit_discount_offer")
    val directDebitDiscountOffer: DisclaimerContent,

    @SerializedName("direct_debit_discount_warning")
    val directDebitDiscountWarning: DisclaimerContent
)
