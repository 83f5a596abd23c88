/*
 * Holds a heading and a nullable list of PaymentItem entries. The mask constructor requires both
 * keys, and the companion supplies serializers by element index.
 */
package payments.model

import au.com.valdevan.domain.model.Field
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PaymentHistorySectionSerializer::class)
data class Section(
    val heading: Field?,
    val items: List<PaymentItem>?
) {

    // Used by the serializer; fails when a required field was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, heading: Field?, items: List<PaymentItem>?) : this(heading, items) {
        // Mask 3 needs bits 0 and 1. For example, seen = 2 (heading never read) throws.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, PaymentHistorySectionSerializer.descriptor)
        }
    }

    companion object {

        /**
         * Index 0 is null because heading is not a list; index 1 serializes the items list with
         * PaymentHistoryItemSerializer for each entry.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(PaymentHistoryItemSerializer)
        )
    }
}
