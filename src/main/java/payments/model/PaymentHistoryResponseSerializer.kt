/*
 * Converts PaymentHistoryResponse to and from a serial format as a structure with one element,
 * data. That element is read and written through PaymentHistoryDataSerializer, which in turn
 * handles paymentHistory. deserialize reads the data key, notes its arrival in bit 0 of seen and
 * passes seen as the first argument to PaymentHistoryResponse's constructor. serialize writes data
 * whether or not it is null.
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
object PaymentHistoryResponseSerializer : GeneratedSerializer<PaymentHistoryResponse> {

    /**
     * One non-optional element named data, at index 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentHistoryResponse", this, 1).apply {
            addElement("data", false)
        }

    /**
     * The nullable wrapper lets data be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PaymentHistoryDataSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): PaymentHistoryResponse {
        val descriptor: SerialDescriptor = descriptor
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var data: PaymentHistoryData? = null
        // Input with no data key leaves seen at 0 and data null.
        var seen = 0
        var loop = true
        while (loop) {
            val idx = decoder.decodeElementIndex(descriptor)
            loop = when (idx) {
                0 -> {
                    // If data appears twice, the later value replaces the earlier one in this
                    // local.
                    data = decoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        PaymentHistoryDataSerializer,
                        data
                    )
                    seen = seen or 0x00000001
                    true
                }

                DECODE_DONE -> false
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        // Closes the structure after DECODE_DONE. Any unknown index has already thrown above.
        decoder.endStructure(descriptor)
        return PaymentHistoryResponse(seen, data)
    }

    override fun serialize(encoder: Encoder, value: PaymentHistoryResponse) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // Writes element 0 every time, passing a null data through the nullable encode call.
        encoder.encodeNullableSerializableElement(descriptor, 0, PaymentHistoryDataSerializer, value.data)
        encoder.endStructure(descriptor)
    }
}
