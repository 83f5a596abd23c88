/*
 * Groups four nullable payment setting sections, including Braintree, into one object that kotlinx
 * serialization can encode and decode.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentsConfig(
    val bankAccount: BankAccountConfig?,
    val studentExtension: StudentExtensionConfig?,
    val oneOffPayment: OneOffPaymentConfig?,
    val braintree: BraintreeConfig?
)
