/*
 * Models a JSON payload listing payment methods and payment frequencies for kotlinx.serialization
 * to decode. Each payment option is a polymorphic PaymentOption, chosen by its "type" key, with
 * its own ExistingInfo shape, and every option carries a list of Alert records.
 */
package au.com.valdevan.domain.model.directdebit

import au.com.valdevan.domain.model.Footnote
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
data class AvailableMethodsResponse(
    val title: String,
    val currentPremium: String?,
    val selectedPaymentOption: String?,
    val paymentOptions: List<PaymentOption>,
    val selectedPaymentFrequency: String?,
    val currentPaymentDate: String?,
    val paymentFrequencies: List<PaymentFrequency>,
    val footnotes: List<Footnote>?,
) {
    @Serializable
    data class PaymentFrequency(
        val name: String,
        val displayName: String,
    )

    @JsonClassDiscriminator("type")
    @Serializable
    sealed interface PaymentOption {
        val type: String
        val title: String
        val alerts: List<Alert>

        @SerialName("card")
        @Serializable
        data class Card(
            @Transient override val type: String = "card",
            override val title: String,
            override val alerts: List<Alert>,
            val existingInfo: ExistingInfo?,
        ) : PaymentOption {
            @Serializable
            data class ExistingInfo(
                val humanIdentifier: String?,
                val cardType: String?,
            )
        }

        @SerialName("bank_account")
        @Serializable
        data class BankAccount(
            @Transient override val type: String = "bank_account",
            override val title: String,
            override val alerts: List<Alert>,
            val existingInfo: ExistingInfo?,
        ) : PaymentOption {
            @Serializable
            data class ExistingInfo(
                val accountName: String?,
                val accountNumber: String?,
                val bsb: String?,
                val bankName: String?,
            )
        }

        @SerialName("paypal")
        @Serializable
        data class PayPal(
            @Transient override val type: String = "paypal",
            override val title: String,
            override val alerts: List<Alert>,
            val existingInfo: ExistingInfo?,
        ) : PaymentOption {
            @Serializable
            data class ExistingInfo(
                val humanIdentifier: String?,
            )
        }

        @Serializable
        data object Unknown : PaymentOption {
            override val type: String = "unknown"
            override val title: String = "Unknown"
            override val alerts: List<Alert> = emptyList()
        }
    }

    @Serializable
    data class Alert(
        val id: String,
        val description: String,
        val severity: String,
        val title: String?,
        val componentType: String,
    )
}
