/*
 * Converts MakePaymentApiBody to and from a three-element structure: nonce as a String, amount as
 * an Int and effectiveDate as a nullable String. deserialize collects elements in the order the
 * decoder yields them and sets bits 1, 2 and 4. It then calls the constructor with the mask first
 * and amount before nonce, so the argument order follows the constructor and not the element
 * indexes. serialize writes all three elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object MakePaymentApiBodySerializer : GeneratedSerializer<MakePaymentApiBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.MakePaymentApiBody", this, 3).apply {
        addElement("nonce", false)
        addElement("amount", false)
        addElement("effectiveDate", false)
    }

    /**
     * Int.serializer() at index 1 matches decodeIntElement and encodeIntElement. Only index 2 is
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Int.serializer(), String.serializer().nullable)

    override fun deserialize(decoder: Decoder): MakePaymentApiBody {
        val descriptorReference = descriptor
        val decoderCompositeInstance = decoder.beginStructure(descriptorReference)
        var bitMask = 0

        // amount starts at 0 because it is a primitive Int. Its absence is therefore visible only
        // through bit 2: input without amount leaves that bit clear and amount at 0.
        var amount = 0
        var effectiveDate: String?
        effectiveDate = null
        var nonce: String?
        nonce = null

        var decodingIterationGuard = true
        while (decodingIterationGuard) when (val decodedElementIndex = decoderCompositeInstance.decodeElementIndex(descriptorReference)) {
            CompositeDecoder.DECODE_DONE -> decodingIterationGuard = false
            0 -> {
                nonce = decoderCompositeInstance.decodeStringElement(descriptorReference, 0)
                bitMask = bitMask or 1
            }
            1 -> {
                amount = decoderCompositeInstance.decodeIntElement(descriptorReference, 1)
                bitMask = bitMask or 2
            }
            2 -> {
                // An explicit null for effectiveDate still sets bit 4 while the value stays null.
                effectiveDate = decoderCompositeInstance.decodeNullableSerializableElement(descriptorReference, 2, String.serializer(), effectiveDate)
                bitMask = bitMask or 4
            }
            else -> throw UnknownFieldException(decodedElementIndex)
        }
        decoderCompositeInstance.endStructure(descriptorReference)
        // For example, input with nonce and amount but no effectiveDate gives bitMask 3, and the
        // call becomes MakePaymentApiBody(3, amount, nonce, null).
        return MakePaymentApiBody(bitMask, amount, nonce, effectiveDate)
    }

    override fun serialize(encoder: Encoder, value: MakePaymentApiBody) {
        val descriptorReference = descriptor
        val encoderCompositeInstance = encoder.beginStructure(descriptorReference)
        encoderCompositeInstance.encodeStringElement(descriptorReference, 0, value.nonce)
        encoderCompositeInstance.encodeIntElement(descriptorReference, 1, value.amount)
        // effectiveDate is written through the nullable call, so it is emitted even when it is
        // null.
        encoderCompositeInstance.encodeNullableSerializableElement(descriptorReference, 2, String.serializer(), value.effectiveDate)
        encoderCompositeInstance.endStructure(descriptorReference)
    }
}
