package payments.model

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so their keys are required, even when null.
 */
@Serializable
data class PaymentDetails(
    val data: PaymentData?,
    val sections: Sections2?
) {
    // Decoding constructor of PaymentDetailsSerializer: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, data: PaymentData?, sections: Sections2?) : this(
        data = kotlin.run { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, PaymentDetailsSerializer.descriptor); data },
        sections = sections,
    )
}
