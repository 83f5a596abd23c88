/*
 * Converts PaymentRatesResponse to and from a one-element structure whose data element is a
 * nullable Data handled by PaymentRatesDataSerializer, so a full response nests two structures.
 * Decoding loops until DECODE_DONE, sets bit 0 of seen when data is read, and raises a
 * missing-field error after endStructure if the bit is clear. Encoding writes data, null or not,
 * between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object PaymentRatesResponseSerializer : GeneratedSerializer<PaymentRatesResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentRatesResponse",
            this, 1).apply {
            // data is required: the key must appear, though its value may be null.
            addElement("data", false)
        }

    override fun deserialize(decoder: Decoder): PaymentRatesResponse {
        var seen = 0
        var local0: Data? = null
        val structure = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when(val i = structure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // A non-null value is decoded by PaymentRatesDataSerializer, which applies its
                    // own required check to paymentRates.
                    local0 = structure.decodeNullableSerializableElement(descriptor, i,
                        PaymentRatesDataSerializer, local0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        structure.endStructure(descriptor)
        // every element not marked optional must have been read
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return PaymentRatesResponse(local0)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(PaymentRatesDataSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: PaymentRatesResponse) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeNullableSerializableElement(descriptor, 0,
            PaymentRatesDataSerializer, value.data)
        structure.endStructure(descriptor)
    }
}
