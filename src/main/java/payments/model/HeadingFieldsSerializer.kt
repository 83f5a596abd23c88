/*
 * Encodes and decodes Fields as a structure with one element, "header", which holds a nullable
 * Field. Reading sets bit 0 when header appears and passes the mask and the value to Fields's
 * constructor. Writing always emits header, whether or not it is null. HeadingSerializer uses this
 * object for its only element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import au.com.valdevan.domain.model.Field
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object HeadingFieldsSerializer : GeneratedSerializer<Fields> {
    /**
     * The size argument 1 must equal the number of addElement calls. The serial name is the type
     * name that formats see.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentSettingResponse.Data.PaymentDetails.Sections.Heading.Fields", this, 1).apply {
        addElement("header", false)
    }

    /**
     * The nullable wrapper matches the decodeNullableSerializableElement and
     * encodeNullableSerializableElement calls used for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Field.serializer().nullable)

    override fun deserialize(decoder: Decoder): Fields {
        val descriptorReference = descriptor
        val decoderCompositeInstance = decoder.beginStructure(descriptorReference)
        // Input without header gives Fields(0, null). Input whose header is present but null gives
        // Fields(1, null), so the constructor can tell the two cases apart.
        var bitMask = 0

        var header: Field?
        header = null

        var decodingIterationGuard = true
        // Reads until DECODE_DONE, and any index other than 0 throws UnknownFieldException.
        while (decodingIterationGuard) when (val decodedElementIndex = decoderCompositeInstance.decodeElementIndex(
            descriptorReference,
        )) {
            CompositeDecoder.DECODE_DONE -> decodingIterationGuard = false
            0 -> {
                header = decoderCompositeInstance.decodeNullableSerializableElement(
                    descriptorReference,
                    0,
                    Field.Companion.serializer(),
                    header,
                )
                bitMask = bitMask or 1
            }
            else -> throw UnknownFieldException(decodedElementIndex)
        }
        // endStructure has to be called after the loop and before Fields is constructed.
        decoderCompositeInstance.endStructure(descriptorReference)
        return Fields(bitMask, header)
    }

    override fun serialize(encoder: Encoder, value: Fields) {
        val descriptorReference = descriptor
        val encoderCompositeInstance = encoder.beginStructure(descriptorReference)
        encoderCompositeInstance.encodeNullableSerializableElement(descriptorReference, 0, Field.Companion.serializer(), value.header)
        encoderCompositeInstance.endStructure(descriptorReference)
    }
}
