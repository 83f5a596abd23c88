/*
 * Converts PaymentData to and from a serial format as a two-element structure, with selriNiaInfo
 * at index 0 and directDebitInfo at index 1. Each element is delegated to its own serializer,
 * wrapped as nullable, so either may be null. deserialize collects both values plus a seen bit
 * mask and passes the mask to PaymentData's constructor as its first argument. serialize writes
 * both elements in index order, and PaymentDetailsSerializer uses this object for its data
 * element.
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
object PaymentDataSerializer : GeneratedSerializer<PaymentData> {

    /**
     * The element count 2 must match the addElement calls. Their order sets the indices that
     * deserialize's branches and serialize's calls use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentSettingResponse.Data.PaymentDetails.PaymentData", this, 2).apply {
            addElement("selriNiaInfo", false)
            addElement("directDebitInfo", false)
        }

    /**
     * Order matches the descriptor: slot 0 is selriNiaInfo and slot 1 is directDebitInfo.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PaymentDataSelriNiaInfoSerializer.nullable,
            DirectDebitInfoSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): PaymentData {
        val descriptor: SerialDescriptor = descriptor
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var selriNiaInfo: PaymentDetailsSelriNia? = null
        var directDebitInfo: DirectDebitInfo? = null
        // Bit 0 marks selriNiaInfo read and bit 1 directDebitInfo. A repeated key runs its
        // branch again and leaves seen unchanged.
        var seen = 0
        var loop = true
        while (loop) {
            val idx = decoder.decodeElementIndex(descriptor)
            loop = when (idx) {
                0 -> {
                    // Read with PaymentDataSelriNiaInfoSerializer into a PaymentDetailsSelriNia?,
                    // with the current value passed as the previous one.
                    selriNiaInfo = decoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        PaymentDataSelriNiaInfoSerializer,
                        selriNiaInfo
                    )
                    seen = seen or 0x00000001
                    true
                }

                1 -> {
                    directDebitInfo = decoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        DirectDebitInfoSerializer,
                        directDebitInfo
                    )
                    seen = seen or 0x00000002
                    true
                }

                // Ends the loop. Any index other than 0, 1 or this marker throws.
                DECODE_DONE -> false
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        decoder.endStructure(descriptor)
        // For input that holds only directDebitInfo, seen is 2 here and selriNiaInfo stays null.
        return PaymentData(
            seen,
            selriNiaInfo,
            directDebitInfo
        )
    }

    /**
     * Writes both elements, null or not, with the same serializers used to read them.
     */
    override fun serialize(encoder: Encoder, value: PaymentData) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeNullableSerializableElement(descriptor, 0, PaymentDataSelriNiaInfoSerializer, value.selriNiaInfo)
        encoder.encodeNullableSerializableElement(descriptor, 1, DirectDebitInfoSerializer, value.directDebitInfo)
        encoder.endStructure(descriptor)
    }
}
