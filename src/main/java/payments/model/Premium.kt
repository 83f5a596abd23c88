package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.Serializable

/**
 * discount defaults to null, so input without a discount key still decodes.
 */
@Serializable
public data class Premium(val amount: String, val discount: Discount? = null) {
    // Decoding constructor of PaymentFrequencyPremiumSerializer, in the argument order it calls: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, amount: String?, discount: Discount?) : this(
        amount = kotlin.run { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, PaymentFrequencyPremiumSerializer.descriptor); amount!! },
        discount = if ((seen and 2) == 0) null else discount,
    )
}
