/*
 * Converts SelriNiaData to and from a serial format as four string elements: brand, bsb,
 * accountNumber and accountName at indices 0 to 3. Unlike the other serializers here, it reads and
 * writes each element as a plain string, with no nested serializer or nullable wrapper.
 * deserialize collects the strings and a seen bit mask, then hands them to SelriNiaData's
 * constructor. serialize writes the four properties in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SelriNiaDataSerializer : GeneratedSerializer<SelriNiaData> {

    /**
     * All four elements are non-optional. The order of these calls fixes the indices matched in
     * deserialize and written in serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.SelriNiaData", this, 4).apply {
            addElement("brand", false)
            addElement("bsb", false)
            addElement("accountNumber", false)
            addElement("accountName", false)
        }

    /**
     * Plain, non-nullable string serializers, one per element in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): SelriNiaData {
        val descriptor: SerialDescriptor = descriptor
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // The locals start as null, so a key missing from the input leaves its field null when
        // passed on.
        var brand: String? = null
        var bsb: String? = null
        var accountNumber: String? = null
        var accountName: String? = null
        // Bits 0 to 3 follow the element indices. For example, all four keys give seen = 15, and
        // input lacking bsb gives 13.
        var seen = 0
        var loop = true
        while (loop) {
            // Keys may come in any order. A repeated key overwrites its local with the later
            // string.
            val idx = decoder.decodeElementIndex(descriptor)
            loop = when (idx) {
                0 -> {
                    brand = decoder.decodeStringElement(
                        descriptor,
                        0
                    )
                    seen = seen or 0x00000001
                    true
                }

                1 -> {
                    bsb = decoder.decodeStringElement(
                        descriptor,
                        1
                    )
                    seen = seen or 0x00000002
                    true
                }

                2 -> {
                    accountNumber = decoder.decodeStringElement(
                        descriptor,
                        2
                    )
                    seen = seen or 0x00000004
                    true
                }

                3 -> {
                    accountName = decoder.decodeStringElement(
                        descriptor,
                        3
                    )
                    seen = seen or 0x00000008
                    true
                }

                // Stops the loop. Any other index throws a SerializationException.
                DECODE_DONE -> false
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        decoder.endStructure(descriptor)
        // seen goes fourth, between accountNumber and accountName, so SelriNiaData can tell
        // which keys were read.
        return SelriNiaData(brand, bsb, accountNumber, seen, accountName)
    }

    /**
     * Writes the four properties in descriptor order, each through encodeStringElement.
     */
    override fun serialize(encoder: Encoder, value: SelriNiaData) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeStringElement(descriptor, 0, value.brand)
        encoder.encodeStringElement(descriptor, 1, value.bsb)
        encoder.encodeStringElement(descriptor, 2, value.accountNumber)
        encoder.encodeStringElement(descriptor, 3, value.accountName)
        encoder.endStructure(descriptor)
    }
}
