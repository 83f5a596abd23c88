/*
 * Converts a PaymentHistory between its encoded form and the class, with one required, nullable
 * element: sections, a list of Section. The list serializer is entry 0 of
 * PaymentHistory.serializers, cast to KSerializer<List<Section>>. The cast is unchecked, so that
 * entry must serialize exactly that type. Decoding records whether sections was present in the
 * mask and builds PaymentHistory from the mask and the list. Encoding always hands sections to the
 * encoder, null included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PaymentHistorySerializer :
    GeneratedSerializer<PaymentHistory> {
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor(
            "au.com.valdevan.features.payments.data.model.PaymentHistoryResponse.Data.PaymentHistory",
            this,
            1
        ) {
        init {
            addElement("sections", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Wrapped in nullable because sections may hold null even though the key itself is
        // required.
        return arrayOf((PaymentHistory.serializers[0] as KSerializer<List<Section>>).nullable)
    }

    override fun deserialize(decoder: Decoder): PaymentHistory {
        val compositeDecoder = decoder.beginStructure(this.descriptor)
        // Read once before the loop; serialize reads the same entry from
        // PaymentHistory.serializers directly.
        val loadSerializers = PaymentHistory.serializers
        var startLoop = true
        var index: Int
        // Bit mask of the elements present in the input; the constructor checks the required ones
        var seen = 0
        var sections: List<Section>? = null
        while (startLoop) {
            when (compositeDecoder.decodeElementIndex(this.descriptor).also {
                index = it
            }) {
                -1 -> startLoop = false
                0 -> {
                    sections =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            loadSerializers[0] as KSerializer<List<Section>>,
                            sections
                        )
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seen is 1 when the input had a sections key, even with a null value, and 0 when it did
        // not.
        return PaymentHistory(seen, sections)
    }

    override fun serialize(encoder: Encoder, value: PaymentHistory) {
        val compositeEncoder = encoder.beginStructure(this.descriptor)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            0,
            PaymentHistory.serializers[0] as KSerializer<List<Section>>,
            value.sections
        )
        compositeEncoder.endStructure(descriptor)
    }
}
