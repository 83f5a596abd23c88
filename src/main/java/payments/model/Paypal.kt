/*
 * PayPal payment method body with serial name paypal; every field defaults to null, so each may be
 * absent from input.
 */
package payments.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("paypal")
@kotlinx.serialization.json.JsonClassDiscriminator("accountType")
data class Paypal(
    val paymentInfo: PaymentInfo? = null,
    val tokenised: Tokenised? = null,
    val hasAcceptedDirectDebitServiceAgreement: Boolean? = null
) : PaymentMethodBody
