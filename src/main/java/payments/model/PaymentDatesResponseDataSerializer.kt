/*
 * Converts PaymentDatesData to and from a one-element structure holding paymentDates. paymentDates
 * is a nullable list of strings whose serializer is slot 0 of PaymentDatesData.serializers, cast
 * to List<String>. Decoding records the element in a seen bitmask and, after endStructure, raises
 * a missing-field error if the element never appeared. Encoding writes the element, null or not,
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
@Suppress("UNCHECKED_CAST")
internal object PaymentDatesResponseDataSerializer : GeneratedSerializer<PaymentDatesData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentDatesResponse.Data",
            this, 1).apply {
            // Required although nullable: the key must be present, but its value may be null.
            addElement("paymentDates", false)
        }

    override fun deserialize(decoder: Decoder): PaymentDatesData {
        var seen = 0
        var local0: List<String>? = null
        val structure = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when(val i = structure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // A null in the input yields a null list here, and seen still gets bit 0
                    // because the key was present.
                    local0 = structure.decodeNullableSerializableElement(
                        descriptor, i, PaymentDatesData.serializers[0] as KSerializer<List<String>>, local0)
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
        // No non-null assertion is needed, since the constructor accepts a null list.
        return PaymentDatesData(local0)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf((PaymentDatesData.serializers[0] as KSerializer<List<String>>).nullable)
    }

    override fun serialize(encoder: Encoder, value: PaymentDatesData) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeNullableSerializableElement(descriptor, 0,
            PaymentDatesData.serializers[0] as KSerializer<List<String>>, value.paymentDates)
        structure.endStructure(descriptor)
    }
}
