/*
 * Models a disclaimer JSON payload as nested kotlinx.serialization data classes: a top-level data
 * object wraps one set of named disclaimers, and each disclaimer holds sections with an optional
 * heading and body.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data is nullable, so a payload whose data value is null still decodes.
 */
@Serializable
data class DisclaimersResponse(
    val data: Data?,
) {
@Serializable
data class Data(val disclaimer: Disclaimers)
        {
        @Serializable
        data class Disclaimers(
        @SerialName("direct_debit_disclaimer")
        val directDebitDisclaimer: Disclaimer?,
        @SerialName("direct_credit_disclaimer")
        val selriNiaDisclaimer: Disclaimer?,
        @SerialName("claim_disclaimer")
        val claimDisclaimer: Disclaimer?,
        @SerialName("benefit_disclaimer")
        val benefitDisclaimer: Disclaimer?,
        @SerialName("student_extension_more_info")
        val studentExtensionMoreInfo: Disclaimer?,
        @SerialName("direct_debit_savings")
        val directDebitSavings: Disclaimer?,
        @SerialName("direct_debit_discount_offer")
        val directDebitDiscountOffer: Disclaimer?,
        @SerialName("direct_debit_discount_warning")
        val directDebitDiscountWarning: Disclaimer?,
        )

        {
        /**
         * sections is non-nullable, so every disclaimer present must carry it.
         */
        @Serializable
        data class Disclaimer(val sections: Sections)
                {
                /**
                 * heading and body may each be null independently.
                 */
                @Serializable
                data class Sections(
                val heading: Field?,
                val body: Field?,
                )
                }
        }
        }

}
