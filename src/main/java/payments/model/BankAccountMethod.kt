package payments.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object still decodes.
 */
@Serializable
public data class BankAccountMethod(
    val paymentInfo: PaymentInfo? = null,
    val bankAccount: BankAccount3? = null,
    val useSameAccountForSelriNia: Boolean? = null,
    val hasAcceptedDirectDebitServiceAgreement: Boolean? = null,
) : PaymentMethodBody
