package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.Serializable

/**
 * There are no defaults, so input missing any of these four keys fails to decode.
 */
@Serializable
data class SelriNiaData(
    val brand: String,
    val bsb: String,
    val accountNumber: String,
    val accountName: String
) {
    // Decoding constructor of SelriNiaDataSerializer, in the argument order it calls: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(brand: String?, bsb: String?, accountNumber: String?, seen: Int, accountName: String?) : this(
        brand = kotlin.run { if ((seen and 15) != 15) throwMissingFieldException(seen, 15, SelriNiaDataSerializer.descriptor); brand!! },
        bsb = bsb!!,
        accountNumber = accountNumber!!,
        accountName = accountName!!,
    )
}
