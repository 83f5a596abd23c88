/*
 * Encodes and decodes ContactUs as a structure with one required element, the fields list.
 * deserialize loops over element indices until the decoder reports -1 and records each element
 * seen in a bit mask. It throws if fields never appeared. serialize writes that one element. Both
 * directions take the list serializer from ContactUs.serializers, so the two classes must agree on
 * index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model.serializers

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import au.com.valdevan.domain.model.Action

object ContactUsSerializer : GeneratedSerializer<ContactUs> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
        "au.com.valdevan.core.data.model.ContactUs",
        ContactUsSerializer,
        1
    ).apply {
        // false marks the element as not optional, which is what makes it required in the check
        // below.
        addElement("fields", false)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(ContactUs.serializers[0])

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ContactUs {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers: Array<kotlinx.serialization.KSerializer<*>> = ContactUs.serializers
        var tmp0: List<Action>? = null
        var done0 = false
        // Bit 0 records that fields was decoded.
        var bitMask0 = 0
        do {
            // An index other than -1 or 0 ends decoding with UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done0 = true
                0 -> {
                    tmp0 = composite.decodeSerializableElement(
                        descriptor, 0, serializers[0], tmp0
                    ) as List<Action>?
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
        // Input without fields leaves the mask at 0 and throws above; reaching here means bit 0
        // was set, so tmp0 holds the decoded list.
        return ContactUs(
            fields = tmp0!!
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ContactUs) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers: Array<kotlinx.serialization.KSerializer<*>> = ContactUs.serializers
        // The cast restores the element type that the star-projected array loses.
        composite.encodeSerializableElement(
            descriptor, 0, serializers[0] as kotlinx.serialization.KSerializer<List<au.com.valdevan.domain.model.Action>>, value.fields
        )
        composite.endStructure(descriptor)
    }
}
