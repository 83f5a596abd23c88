/*
 * Serializes ContentUrlData as a structure of two elements. Each element goes through the
 * nullable-element calls with the nested ContactUs and ImportantInformation serializers.
 * deserialize collects elements in any order until the decoder returns -1, setting one bit per
 * element, and then builds the object. serialize always writes both elements, null values
 * included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model.serializers

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object ContentUrlDataSerializer : GeneratedSerializer<ContentUrlData> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        "au.com.valdevan.core.data.model.ContentUrl.Data",
        ContentUrlDataSerializer,
        2
    ).apply {
        // Both elements are declared non-optional; the order of these calls sets the indices 0 and
        // 1 used below.
        addElement("contactUs", false)
        addElement("importantInformation", false)
    }

    /**
     * The nullable wrappers describe each element as allowing null.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(
            ContactUsSerializer.nullable,
            ImportantInformationSerializer.nullable
        )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ContentUrlData {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var tmp0: ContactUs? = null
        var tmp1: ImportantInformation? = null
        var done0 = false
        // Bit 0 marks contactUs as seen and bit 1 importantInformation. For example, input with
        // only contactUs leaves 1, and 1 and 3 is 1, not 3, so decoding throws.
        var bitMask0 = 0
        do {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done0 = true
                0 -> {
                    // An explicit null still sets the bit, so it counts as present.
                    tmp0 = composite.decodeNullableSerializableElement(
                        descriptor, 0, ContactUsSerializer, tmp0
                    ) as ContactUs?
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    tmp1 = composite.decodeNullableSerializableElement(
                        descriptor, 1, ImportantInformationSerializer, tmp1
                    ) as ImportantInformation?
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        } while (!done0)
        composite.endStructure(descriptor)
        // both fields are required, even though they may be null
        if (3 != (bitMask0 and 3)) {
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        return ContentUrlData(
            contactUs = tmp0,
            importantInformation = tmp1
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ContentUrlData) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Null values are still written, so output that is read back passes the required check.
        composite.encodeNullableSerializableElement(
            descriptor, 0, ContactUsSerializer, value.contactUs
        )
        composite.encodeNullableSerializableElement(
            descriptor, 1, ImportantInformationSerializer, value.importantInformation
        )
        composite.endStructure(descriptor)
    }
}
