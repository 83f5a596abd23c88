/*
 * Serializes ContentUrl as a structure with one required, non-null element, data, whose contents
 * ContentUrlDataSerializer handles. deserialize reads indices until -1, records data in bit 0 and
 * throws if it never appeared. serialize writes data and closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object ContentUrlSerializer : GeneratedSerializer<ContentUrl> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        "au.com.valdevan.core.data.model.ContentUrl",
        ContentUrlSerializer,
        1
    ).apply {
        addElement("data", false)
    }

    /**
     * Exposes the nested serializer directly, with no nullable wrapper, since data may not be
     * null.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(ContentUrlDataSerializer)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ContentUrl {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var tmp0: ContentUrlData? = null
        var done0 = false
        // Bit 0 is set once data has been decoded; a missing data key leaves 0 and fails the check
        // below.
        var bitMask0 = 0
        do {
            // Any index but -1 or 0 throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done0 = true
                0 -> {
                    tmp0 = composite.decodeSerializableElement(
                        descriptor, 0, ContentUrlDataSerializer, tmp0
                    ) as ContentUrlData?
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        } while (!done0)
        composite.endStructure(descriptor)
        // every field is required
        if (1 != (bitMask0 and 1)) {
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        return ContentUrl(
            data = tmp0!!
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ContentUrl) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor, 0, ContentUrlDataSerializer, value.data
        )
        // Closes the structure opened by beginStructure; the element write must come between the
        // two calls.
        composite.endStructure(descriptor)
    }
}
