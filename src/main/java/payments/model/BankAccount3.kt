package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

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
    // Decoding constructor of BankAccountMethodAccountSerializer, in the argument order it calls: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(accountNumber: String?, seen: Int, accountName: String?, bsb: String?) : this(
        accountNumber = kotlin.run { if ((seen and 7) != 7) throwMissingFieldException(seen, 7, BankAccountMethodAccountSerializer.descriptor); accountNumber!! },
        accountName = accountName!!,
        bsb = bsb!!,
    )
    override fun toString(): String =
        "BankAccount(accountNumber=$accountNumber, accountName=$accountName, bsb=$bsb)"
}
