/*
 * Holds four optional display values for one payment history entry: title, subtitle, status and
 * action. Its mask constructor requires all four keys to have been read, even when their values
 * are null.
 */
package payments.model

import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Field
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PaymentHistoryItemSerializer::class)
data class PaymentItem(
    val title: Field?,
    val subtitle: Field?,
    val status: Field?,
    val action: Action?
) {

    // Used by the serializer; fails when a required field was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        title: Field?,
        subtitle: Field?,
        status: Field?,
        action: Action?
    ) : this(title, subtitle, status, action) {
        // 0xf is 15, meaning bits 0 to 3 for title, subtitle, status and action. Seen = 7 (action
        // missing) gives 7, which is not 15, so it throws.
        if (15 != (seen and 0xf)) {
            throwMissingFieldException(seen, 15, PaymentHistoryItemSerializer.descriptor)
        }
    }

    /**
     * Prints under the name Item rather than PaymentItem.
     */
    override fun toString(): String =
        "Item(title=$title, subtitle=$subtitle, status=$status, action=$action)"
}
