/*
 * Reads and writes Discount as a required string value and a required breakdown list. The list's
 * serializer is not chosen here; it is taken from slot 1 of Discount.serializers.
 * childSerializers, deserialize and serialize all read that slot, so it must hold a serializer for
 * a list of Breakdown. Decoding records the received elements in a bitmask, which is passed to the
 * Discount constructor together with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PaymentFrequencyDiscountSerializer : GeneratedSerializer<Discount> {
    override val descriptor: SerialDescriptor

    /**
     * Slot 1 is cast to KSerializer<*>, so this fails if Discount.serializers holds null at that
     * position.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Discount.serializers.get(index = 1) as KSerializer<*>
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Discount {
        val input = decoder.beginStructure(descriptor)
        val serializers = Discount.serializers
        var value: String? = null
        var reading = true
        var seen = 0
        var breakdown: List<Breakdown?>? = null
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    value = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    // The current breakdown is passed as the previous value, so a decoder that
                    // merges repeated elements can build on it. The result is cast back to a
                    // nullable list of Breakdown.
                    breakdown = input.decodeSerializableElement(
                        descriptor,
                        1,
                        serializers.get(index = 1) as KSerializer<Any?>,
                        breakdown
                    ) as List<Breakdown?>?
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Bit 1 marks value and bit 2 marks breakdown, so seen is 3 when both keys were present.
        return Discount(seen, value, breakdown)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Discount) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.value)
        output.encodeSerializableElement(
            descriptor,
            1,
            Discount.serializers.get(index = 1) as KSerializer<Any?>,
            value.breakdown
        )
        output.endStructure(descriptor)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "au.com.valdevan.features.payments.data.model.PaymentFrequencyResponse.Premium.Discount",
            generatedSerializer = this,
            elementsCount = 2
        )
        serialDescriptor.addElement(name = "value", isOptional = false)
        serialDescriptor.addElement(name = "breakdown", isOptional = false)
        descriptor = serialDescriptor
    }
}
