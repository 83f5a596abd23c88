package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.Serializable

/**
 * value is kept as text here and is never parsed as a number.
 */
@Serializable
public data class Breakdown(
    val description: String,
    val value: String,
) {
    // Decoding constructor of PaymentFrequencyBreakdownSerializer, in the argument order it calls: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, description: String?, value: String?) : this(
        description = kotlin.run { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, PaymentFrequencyBreakdownSerializer.descriptor); description!! },
        value = value!!,
    )
}
