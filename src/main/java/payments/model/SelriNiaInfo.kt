package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SelriNiaInfoSerializer::class)
data class SelriNiaInfo(
    val bankAccount: SelriNiaBankAccount?
) {

    // Used by the serializer; fails when the required field was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, bankAccount: SelriNiaBankAccount?) : this(bankAccount) {
        // Bit 0 stands for bankAccount. The key must appear, but null is accepted.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, SelriNiaInfoSerializer.descriptor)
        }
    }
}
