/*
 * Card payment method body; each field defaults to null, so decoding accepts input that lacks any
 * of them.
 */
package payments.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its serial name is "card" rather than the qualified class name.
 */
@Serializable
@SerialName("card")
data class CreditCard(
    val paymentInfo: PaymentInfo? = null,
    val tokenised: Tokenised? = null,
    val hasAcceptedDirectDebitServiceAgreement: Boolean? = null,
) : PaymentMethodBody
