/*
 * Wraps a nullable list of Section values. The mask constructor requires that the sections key was
 * read, and the companion provides the list serializer at index 0, which matches the index of
 * sections.
 */
package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PaymentHistorySerializer::class)
data class PaymentHistory(
    val sections: List<Section>?
) {

    // Used by the serializer; fails when the required field was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, sections: List<Section>?) : this(sections) {
        // Seen & 1 keeps bit 0: seen = 0 throws, while seen = 1 passes even when sections is null.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, PaymentHistorySerializer.descriptor)
        }
    }

    companion object {

        /**
         * Position 0 matches the index of sections, and each section in the list is handled by
         * PaymentHistorySectionSerializer.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(PaymentHistorySectionSerializer)
        )
    }
}
