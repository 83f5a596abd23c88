/*
 * Holds four optional bank account strings, and its mask constructor requires all four keys to
 * have been read.
 */
package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SelriNiaBankAccountSerializer::class)
data class SelriNiaBankAccount(
    val accountName: String?,
    val accountNumber: String?,
    val bankName: String?,
    val bsb: String?
) {

    // Used by the serializer; fails when a required field was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(
        accountName: String?,
        accountNumber: String?,
        bankName: String?,
        seen: Int,
        bsb: String?
    ) : this(accountName, accountNumber, bankName, bsb) {
        // 15 covers bits 0 to 3. Seen = 11 (bit 2, bankName, unset) throws.
        if (15 != (seen and 0xf)) {
            throwMissingFieldException(seen, 15, SelriNiaBankAccountSerializer.descriptor)
        }
    }

    /**
     * Prints under the name BankAccount and includes every field.
     */
    override fun toString(): String =
        "BankAccount(accountName=$accountName, accountNumber=$accountNumber, bankName=$bankName, bsb=$bsb)"
}
