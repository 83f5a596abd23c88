/*
 * Wraps an optional BankInfo. Decoding with seen = 0 throws because the bankInfo key was never
 * read, while seen = 1 with a null bankInfo is accepted.
 */
package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = BankInfoResponseDataSerializer::class)
data class BankInfoResponseData(
    val bankInfo: BankInfo?
) {
    // Decoding constructor: fails unless every required field was read
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        bankInfo: BankInfo?
    ) : this(bankInfo) {
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, BankInfoResponseDataSerializer.descriptor)
        }
    }
}
