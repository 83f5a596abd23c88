package payments.model

import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.KSerializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.Serializable

/**
 * Both fields are required; breakdown may be an empty list.
 */
@Serializable
public data class Discount(val value: String, val breakdown: List<Breakdown>) {
    // Decoding constructor of PaymentFrequencyDiscountSerializer, in the argument order it calls: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, value: String?, breakdown: List<Breakdown?>?) : this(
        value = kotlin.run { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, PaymentFrequencyDiscountSerializer.descriptor); value!! },
        breakdown = breakdown!!.map { it!! },
    )

    companion object {
        // Indexed by element position: breakdown (index 1) is a list of Breakdown.
        internal val serializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(PaymentFrequencyBreakdownSerializer))
    }
}
