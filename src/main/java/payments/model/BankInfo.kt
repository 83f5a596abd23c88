/*
 * Holds three nullable bank details. Its decoding constructor, with seen as the second argument,
 * refuses any read that did not set all three low bits.
 */
package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = BankInfoSerializer::class)
data class BankInfo(
    val address: String?,
    val bankCode: String?,
    val bankName: String?
) {
    // Decoding constructor: fails unless every required field was read
    @OptIn(InternalSerializationApi::class)
    constructor(
        address: String?,
        seen: Int,
        bankCode: String?,
        bankName: String?
    ) : this(address, bankCode, bankName) {
        // For example, seen = 5 gives 5 and 7 = 5, which is not 7, so the call throws.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, BankInfoSerializer.descriptor)
        }
    }
}
