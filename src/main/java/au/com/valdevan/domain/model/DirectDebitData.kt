/*
 * Holds serializable direct debit details for a brand, with optional bank account fields, a
 * tokenised nonce and schedule strings; every field except brand defaults to null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitData(
    val brand: String,
    val bankAccount: BankAccount? = null,
    val tokenised: BraintreeToken? = null,
    val paymentFrequency: String? = null,
    val paymentDate: String? = null,
) {
    /**
     * The three fields have no defaults, so decoding an account that lacks any of them fails.
     */
    @Serializable
    data class BankAccount(
        val bsb: String,
        val accountNumber: String,
        val accountName: String,
    )

    @Serializable
    data class BraintreeToken(
        val nonce: String,
        val humanIdentifier: String? = null,
        val method: String? = null,
    )
}
