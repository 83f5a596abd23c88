package payments.model

import kotlinx.serialization.Serializable

/**
 * Only brand is required; the other four fields default to null.
 */
@Serializable
public data class DirectDebitData(
    val brand: String,
    val bankAccount: DirectDebitBankAccount? = null,
    val tokenised: BraintreeToken? = null,
    val paymentFrequency: String? = null,
    val paymentDate: String? = null,
)
