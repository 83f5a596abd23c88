/*
 * Wraps an optional BankInfoResponseData under one key. The decoding constructor throws unless bit
 * 0 of seen shows that key was read, even when its value was null.
 */
package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = BankInfoResponseSerializer::class)
data class BankInfoResponse(
    val data: BankInfoResponseData?
) {
    // Decoding constructor: fails unless every required field was read
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        data: BankInfoResponseData?
    ) : this(data) {
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, BankInfoResponseSerializer.descriptor)
        }
    }
}
