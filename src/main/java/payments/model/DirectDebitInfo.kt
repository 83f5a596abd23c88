/*
 * Holds an optional bank account and tokenised card, and its mask constructor lets
 * DirectDebitInfoSerializer reject input that lacks either key.
 */
package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = DirectDebitInfoSerializer::class)
data class DirectDebitInfo(
    val bankAccount: BankAccount?,
    val tokenised: BraintreeCreditCard?
) {

    // Used by the serializer; fails when a required field was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, bankAccount: BankAccount?, tokenised: BraintreeCreditCard?) : this(bankAccount, tokenised) {
        // Mask 3 covers bits 0 and 1. Seen = 1 (only bankAccount read) gives 1 & 3 = 1, which is
        // not 3, so it throws; keys present with null values still set their bits.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, DirectDebitInfoSerializer.descriptor)
        }
    }
}
