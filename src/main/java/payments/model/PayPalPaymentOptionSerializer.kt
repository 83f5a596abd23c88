/*
 * Converts a PayPal payment option to and from a four-element structure with serial name paypal.
 * type and title are strings, alerts is a nullable list, and existingInfo is a nullable
 * ExistingInfo delegated to PayPalExistingInfoSerializer. The alerts serializer is taken from slot
 * 2 of PayPal.serializers and cast to its list type in deserialize, childSerializers and serialize
 * alike. Decoding tracks each element read in a four-bit seen mask and requires all four bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object PayPalPaymentOptionSerializer : GeneratedSerializer<PayPal> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("paypal", this, 4).apply {
            // All four elements are marked required, so alerts and existingInfo must appear in the
            // input even though their values may be null.
            addElement("type", false)
            addElement("title", false)
            addElement("alerts", false)
            addElement("existingInfo", false)
            pushClassAnnotation(DiscriminatorAnnotation(0))
        }

    override fun deserialize(decoder: Decoder): PayPal {
        // Bits 1, 2, 4 and 8 mark type, title, alerts and existingInfo as read; the required mask
        // is their sum, 15.
        var seen = 0
        var local0: String? = null
        var local1: String? = null
        var local2: List<PaymentOptionAlert>? = null
        var local3: ExistingInfo? = null
        val structure = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when(val i = structure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = structure.decodeStringElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    local1 = structure.decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                2 -> {
                    // The value decoded so far is passed as the previous value, which the format
                    // may use if the key appears more than once.
                    local2 = structure.decodeNullableSerializableElement(descriptor, i,
                        PayPal.serializers[2] as KSerializer<List<PaymentOptionAlert>>, local2)
                    seen = seen or 4
                }
                3 -> {
                    local3 = structure.decodeNullableSerializableElement(
                        descriptor, i, PayPalExistingInfoSerializer, local3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }
        structure.endStructure(descriptor)
        // every element not marked optional must have been read
        if (15 != (seen and 15)) {
            throwMissingFieldException(seen, 15, descriptor)
        }
        return PayPal(local0!!, local1!!, local2, local3)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(),
            (PayPal.serializers[2] as KSerializer<List<PaymentOptionAlert>>).nullable,
            PayPalExistingInfoSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: PayPal) {
        val structure = encoder.beginStructure(descriptor)
        // Decoding accepts elements in any order, but encoding always writes them in descriptor
        // order, 0 to 3.
        structure.encodeStringElement(descriptor, 0, value.type)
        structure.encodeStringElement(descriptor, 1, value.title)
        structure.encodeNullableSerializableElement(descriptor, 2,
            PayPal.serializers[2] as KSerializer<List<PaymentOptionAlert>>, value.alerts)
        structure.encodeNullableSerializableElement(descriptor, 3,
            PayPalExistingInfoSerializer, value.existingInfo)
        structure.endStructure(descriptor)
    }
}
