/*
 * Reads and writes Breakdown through kotlinx.serialization as two required string elements,
 * description and value, in descriptor order. deserialize loops over element indices and records
 * in a bitmask which ones arrived. It then hands that mask and the possibly null strings to the
 * Breakdown constructor. serialize always writes both elements. The descriptor is built once in
 * init, and every method relies on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PaymentFrequencyBreakdownSerializer : GeneratedSerializer<Breakdown> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): Breakdown {
        val input = decoder.beginStructure(descriptor)
        var description: String? = null
        var reading = true
        var seen = 0
        var value: String? = null
        while (reading) {
            // decodeElementIndex returns -1 when the structure has no more elements. Indices 0 and
            // 1 match the order of the addElement calls in init, and any other index throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    description = input.decodeStringElement(descriptor, 0)
                    // Bit 1 marks description and bit 2 marks value, so a complete object yields
                    // seen == 3.
                    seen = seen or 1
                }

                1 -> {
                    value = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Breakdown(seen, description, value)
    }

    override fun serialize(encoder: Encoder, value: Breakdown) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.description)
        output.encodeStringElement(descriptor, 1, value.value)
        output.endStructure(descriptor)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "au.com.valdevan.features.payments.data.model.PaymentFrequencyResponse.Premium.Discount.Breakdown",
            generatedSerializer = this,
            elementsCount = 2
        )
        serialDescriptor.addElement(name = "description", isOptional = false)
        serialDescriptor.addElement(name = "value", isOptional = false)
        // descriptor has no initializer, so this assignment in init is what gives it a value
        // before any method uses it.
        descriptor = serialDescriptor
    }
}
