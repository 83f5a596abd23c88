package payments.model

import kotlinx.serialization.Serializable

/**
 * Only accountNumber, accountName and bsb are serialized; toString adds no other state.
 */
@Serializable
public data class BankAccount3(
    val accountNumber: String,
    val accountName: String,
    val bsb: String
) {
    override fun toString(): String =
        "BankAccount(accountNumber=$accountNumber, accountName=$accountName, bsb=$bsb)"
}
