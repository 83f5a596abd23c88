/*
 * Encodes and decodes Heading2 as a one-element structure, "fields", and hands that element to
 * HeadingFieldsSerializer. Unlike header in HeadingFieldsSerializer, fields is read with
 * decodeSerializableElement and written with encodeSerializableElement, with no nullable wrapper.
 * The mask and the local value go to Heading2's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object HeadingSerializer : GeneratedSerializer<Heading2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentSettingResponse.Data.PaymentDetails.Sections.Heading", this, 1).apply {
        addElement("fields", false)
    }

    /**
     * HeadingFieldsSerializer is listed without .nullable, which is consistent with the
     * non-nullable element calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(HeadingFieldsSerializer)

    override fun deserialize(decoder: Decoder): Heading2 {
        val descriptorReference = descriptor
        val decoderCompositeInstance = decoder.beginStructure(descriptorReference)
        // If the input lacks "fields", the mask stays 0 and fields stays null. This method does
        // not reject that case; it passes both on to Heading2.
        var bitMask = 0

        var fields: Fields?
        fields = null

        var decodingIterationGuard = true
        while (decodingIterationGuard) when (val decodedElementIndex = decoderCompositeInstance.decodeElementIndex(
            descriptorReference,
        )) {
            CompositeDecoder.DECODE_DONE -> decodingIterationGuard = false
            0 -> {
                // The current fields value is passed as the previous value for this element.
                fields = decoderCompositeInstance.decodeSerializableElement(
                    descriptorReference,
                    0,
                    HeadingFieldsSerializer,
                    fields,
                )
                bitMask = bitMask or 1
            }
            else -> throw UnknownFieldException(decodedElementIndex)
        }
        decoderCompositeInstance.endStructure(descriptorReference)
        return Heading2(bitMask, fields)
    }

    override fun serialize(encoder: Encoder, value: Heading2) {
        val descriptorReference = descriptor
        val encoderCompositeInstance = encoder.beginStructure(descriptorReference)
        // value.fields is written through the non-nullable call, so it must be a Fields instance.
        encoderCompositeInstance.encodeSerializableElement(descriptorReference, 0, HeadingFieldsSerializer, value.fields)
        encoderCompositeInstance.endStructure(descriptorReference)
    }
}
