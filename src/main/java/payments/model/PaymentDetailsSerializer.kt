/*
 * Converts PaymentDetails to and from a serial format as two elements, with data at index 0 and
 * sections at index 1. The data element is delegated to PaymentDataSerializer and sections to
 * SectionsSerializer, both nullable. deserialize records which keys arrived in a seen bit mask and
 * passes it as the first argument to PaymentDetails' constructor. serialize writes both elements
 * in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PaymentDetailsSerializer : GeneratedSerializer<PaymentDetails> {

    /**
     * Both elements are non-optional. The index each addElement call assigns is the one matched in
     * deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentSettingResponse.Data.PaymentDetails", this, 2).apply {
            addElement("data", false)
            addElement("sections", false)
        }

    /**
     * Same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PaymentDataSerializer.nullable,
            SectionsSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): PaymentDetails {
        val descriptor: SerialDescriptor = descriptor
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var data: PaymentData? = null
        var sections: Sections2? = null
        // Bit 0 records data and bit 1 records sections, so with both keys present seen ends as 3.
        var seen = 0
        var loop = true
        while (loop) {
            val idx = decoder.decodeElementIndex(descriptor)
            loop = when (idx) {
                0 -> {
                    data = decoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        PaymentDataSerializer,
                        data
                    )
                    seen = seen or 0x00000001
                    true
                }

                1 -> {
                    // SectionsSerializer yields a Sections2?, and a null value is stored as null.
                    sections = decoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        SectionsSerializer,
                        sections
                    )
                    seen = seen or 0x00000002
                    true
                }

                // Any index besides 0, 1 and this end marker throws a SerializationException.
                DECODE_DONE -> false
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        // Closes the structure only after the loop has consumed every element.
        decoder.endStructure(descriptor)
        return PaymentDetails(seen, data, sections)
    }

    /**
     * Encodes both elements, including nulls, with the serializers that childSerializers lists.
     */
    override fun serialize(encoder: Encoder, value: PaymentDetails) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeNullableSerializableElement(descriptor, 0, PaymentDataSerializer, value.data)
        encoder.encodeNullableSerializableElement(descriptor, 1, SectionsSerializer, value.sections)
        encoder.endStructure(descriptor)
    }
}
