/*
 * Converts PaymentHistoryData to and from a serial format as a one-element structure. Its
 * paymentHistory element is delegated to PaymentHistorySerializer and may be null. deserialize
 * tracks whether the key arrived in bit 0 of seen and passes seen as the first argument to
 * PaymentHistoryData's constructor. PaymentHistoryResponseSerializer uses this object for its data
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
object PaymentHistoryDataSerializer : GeneratedSerializer<PaymentHistoryData> {

    /**
     * The single element sits at index 0 and is non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentHistoryResponse.Data", this, 1).apply {
            addElement("paymentHistory", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PaymentHistorySerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): PaymentHistoryData {
        val descriptor: SerialDescriptor = descriptor
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var paymentHistory: PaymentHistory? = null
        // Stays 0 when the input has no paymentHistory key, and becomes 1 once the key is read,
        // even with a null value.
        var seen = 0
        var loop = true
        while (loop) {
            val idx = decoder.decodeElementIndex(descriptor)
            loop = when (idx) {
                0 -> {
                    paymentHistory = decoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        PaymentHistorySerializer,
                        paymentHistory
                    )
                    seen = seen or 0x00000001
                    true
                }

                // The only way out of the loop. Any index other than 0 or this marker throws.
                DECODE_DONE -> false
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        decoder.endStructure(descriptor)
        // A null paymentHistory reaches the constructor both when the key was absent and when it
        // held null. Only seen tells these two cases apart.
        return PaymentHistoryData(seen, paymentHistory)
    }

    override fun serialize(encoder: Encoder, value: PaymentHistoryData) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeNullableSerializableElement(descriptor, 0, PaymentHistorySerializer, value.paymentHistory)
        encoder.endStructure(descriptor)
    }
}
