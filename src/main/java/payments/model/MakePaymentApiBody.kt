package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.Serializable

/**
 * No defaults: decoding needs all three keys, and only effectiveDate may be null.
 */
@Serializable
data class MakePaymentApiBody(
    val nonce: String,
    val amount: Int,
    val effectiveDate: String?
) {
    // Decoding constructor of MakePaymentApiBodySerializer, in the argument order it calls: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, amount: Int, nonce: String?, effectiveDate: String?) : this(
        nonce = kotlin.run { if ((seen and 7) != 7) throwMissingFieldException(seen, 7, MakePaymentApiBodySerializer.descriptor); nonce!! },
        amount = amount,
        effectiveDate = effectiveDate,
    )
}
