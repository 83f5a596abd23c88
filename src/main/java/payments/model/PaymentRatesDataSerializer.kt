/*
 * Converts Data to and from a one-element structure holding paymentRates. paymentRates is a
 * nullable list of PaymentFrequencyRate2 whose serializer is slot 0 of Data.serializers, cast
 * unchecked to the list type. Decoding requires the key to appear, records it as bit 0 of seen,
 * and otherwise raises a missing-field error after endStructure. Encoding writes the list, null or
 * not. PaymentRatesResponseSerializer uses this object for its data element.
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
internal object PaymentRatesDataSerializer : GeneratedSerializer<Data> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.Data",
            this, 1).apply {
            // Required but nullable: paymentRates may be null, but not absent.
            addElement("paymentRates", false)
        }

    override fun deserialize(decoder: Decoder): Data {
        var seen = 0
        var local0: List<PaymentFrequencyRate2>? = null
        val structure = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when(val i = structure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Each read of the element passes the value decoded so far as the previous
                    // value and sets bit 0.
                    local0 = structure.decodeNullableSerializableElement(
                        descriptor, i, Data.serializers[0] as KSerializer<List<PaymentFrequencyRate2>>, local0)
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
        return Data(local0)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf((Data.serializers[0] as KSerializer<List<PaymentFrequencyRate2>>).nullable)
    }

    override fun serialize(encoder: Encoder, value: Data) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeNullableSerializableElement(descriptor, 0,
            Data.serializers[0] as KSerializer<List<PaymentFrequencyRate2>>, value.paymentRates)
        structure.endStructure(descriptor)
    }
}
