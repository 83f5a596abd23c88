/*
 * Holds the optional list of payment date strings; its serializer reads slot 0 of the companion's
 * array as the list serializer.
 */
package payments.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = PaymentDatesResponseDataSerializer::class)
data class PaymentDatesData(
    val paymentDates: List<String>?
) {
    override fun toString(): String = "Data(paymentDates=$paymentDates)"

    companion object {
        internal val serializers: Array<KSerializer<*>?> =
            arrayOf(ListSerializer(String.serializer()))
    }
}
