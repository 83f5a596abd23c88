/*
 * Wraps an optional PaymentHistory, and its mask constructor rejects input where the
 * paymentHistory key was never read.
 */
package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PaymentHistoryDataSerializer::class)
data class PaymentHistoryData(
    val paymentHistory: PaymentHistory?
) {

    // Used by the serializer; fails when the required field was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, paymentHistory: PaymentHistory?) : this(paymentHistory) {
        // Only bit 0 is checked, so a key that is present but null still passes.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, PaymentHistoryDataSerializer.descriptor)
        }
    }

    /**
     * Prints under the name Data rather than the class name.
     */
    override fun toString(): String = "Data(paymentHistory=$paymentHistory)"
}
