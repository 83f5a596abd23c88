package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PaymentDataSerializer::class)
data class PaymentData(
    val selriNiaInfo: PaymentDetailsSelriNia?,
    val directDebitInfo: DirectDebitInfo?
) {

    // Used by the serializer; fails when a required field was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        selriNiaInfo: PaymentDetailsSelriNia?,
        directDebitInfo: DirectDebitInfo?
    ) : this(selriNiaInfo, directDebitInfo) {
        // Both selriNiaInfo and directDebitInfo must appear as keys. Either may be null.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, PaymentDataSerializer.descriptor)
        }
    }
}
