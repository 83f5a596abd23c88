package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("MemberVisibilityCanBePrivate")
@Serializable
class CapabilityResponse {
    @Serializable
    class Capabilities {
        @Serializable
        class Payments {
            /**
             * The null default lets a missing "endpoints" key decode.
             */
            private val endpoints: Endpoints? = null

            @Serializable
            class DirectDebit(private val endpoints: Endpoints) {

                @Serializable
                data class Endpoints(
                    @SerialName("post_directDebitInfo") val postDirectDebitInfo: String?,
                    @SerialName("post_directDebitInfoAsync") val postDirectDebitInfoAsync: String?,
                    @SerialName("get_bankInfo") val getBankInfo: String?,
                    @SerialName("get_paymentDatesIso") val getPaymentDatesIso: String?,
                    @SerialName("get_paymentRates") val getPaymentRates: String?,
                    @SerialName("get_directDebitLandingPage") val getDirectDebitLandingPage: String?,
                    @SerialName("get_directDebitAvailableMethods") val getDirectDebitAvailableMethods: String?,
                    @SerialName("get_directDebitNewPaymentFrequency") val getDirectDebitNewPaymentFrequency: String?,
                    @SerialName("post_directDebitPaymentMethod") val postDirectDebitPaymentMethod: String?
                )

                @Serializable
                enum class PaymentMethod {
                    DirectDebit,
                    BTCreditCard,
                    BTPaypal
                }
            }
        }
    }
}
