package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SelriNiaResponseSerializer::class)
data class SelriNiaResponse(
    val selriNiaInfo: SelriNiaInfo?
) {

    // Used by the serializer; fails when the required field was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, selriNiaInfo: SelriNiaInfo?) : this(selriNiaInfo) {
        // The selriNiaInfo key must be present. A present null value sets the bit and passes.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, SelriNiaResponseSerializer.descriptor)
        }
    }
}
