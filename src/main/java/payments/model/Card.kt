/*
 * Models a card payment option with a type, a title, nullable alerts and nullable existing info,
 * and is serialized through CardSerializer.
 */
package payments.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CardSerializer::class)
data class Card(
    @get:JvmName("typeName") val type: String,
    val title: String,
    val alerts: List<PaymentOptionAlert>?,
    val existingInfo: PaymentExistingInfo?
): PaymentOption {
    // PaymentOption is a Java interface: its getType() is overridden as a function.
    override fun getType(): String = type
    companion object {
        /**
         * Slots follow constructor order; only slot 2, alerts, holds a serializer, which is a list
         * of AlertSerializer.
         */
        internal val serializers: Array<KSerializer<*>?> = arrayOf(null, null,
            ListSerializer(AlertSerializer), null)
    }
}
