package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityResponse(
    val capabilities: Capabilities?
) {
    @Serializable
    data class Capabilities(
        val priteRix: PriteRix?
    ) {
        /**
         * Fields here are non-null without defaults, so decoding fails if any is absent.
         */
        @Serializable
        data class PriteRix(
            val learnMoreLink: String,
            val onboardingPeriodDays: Int,
            val endpoints: Endpoints
        ) {
            /**
             * SerialName binds these properties to the snake_case JSON keys, so renaming a
             * property leaves the wire format unchanged.
             */
            @Serializable
            data class Endpoints(
                @SerialName(value = "get_pass") val getPass: String?,
                @SerialName(value = "get_card") val getCard: String?,
                @SerialName(value = "get_stripeInfo") val getStripeInfo: String?
            )
        }
    }
}
