/*
 * Holds four nullable bank account fields. BankAccountSerializer builds it through the second
 * constructor, which rejects input missing any of the four keys, even if a key is present with a
 * null value.
 */
package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = BankAccountSerializer::class)
data class BankAccount(
    val accountName: String?,
    val accountNumber: String?,
    val bankName: String?,
    val bsb: String?
) {
    // Decoding constructor: fails unless every required field was read
    @OptIn(InternalSerializationApi::class)
    constructor(
        accountName: String?,
        accountNumber: String?,
        bankName: String?,
        seen: Int,
        bsb: String?
    ) : this(accountName, accountNumber, bankName, bsb) {
        // Bits 0 to 3 mark accountName, accountNumber, bankName and bsb. For example, seen = 11
        // has bankName's bit 2 clear, so 11 and 15 = 11 and the call throws.
        if ((seen and 0xF) != 0xF) {
            throwMissingFieldException(seen, 15, BankAccountSerializer.descriptor)
        }
    }
}
