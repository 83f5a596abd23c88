/*
 * Converts PaymentFrequencyResponse to and from a five-element structure. paymentFrequency is a
 * string, updatedPremium goes through PaymentFrequencyPremiumSerializer, availableDates and
 * footnotes go through slots 2 and 3 of PaymentFrequencyResponse.serializers, and
 * termsAndConditions goes through TermsAndConditionsSerializer. footnotes is the only optional and
 * nullable element; the other four are required and non-null. Decoding marks each element read in
 * a five-bit seen mask and checks it against the required bits after endStructure, and encoding
 * may skip footnotes when it is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import au.com.valdevan.domain.model.Footnote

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
internal object PaymentFrequencyResponseSerializer : GeneratedSerializer<PaymentFrequencyResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentFrequencyResponse",
            this, 5).apply {
            addElement("paymentFrequency", false)
            addElement("updatedPremium", false)
            addElement("availableDates", false)
            // true marks footnotes optional, so its bit, 8, is left out of the required mask used
            // after decoding.
            addElement("footnotes", true)
            addElement("termsAndConditions", false)
        }

    override fun deserialize(decoder: Decoder): PaymentFrequencyResponse {
        // Bit values are 1, 2, 4, 8 and 0x10 for elements 0 to 4; the required mask 0x17 is 1 + 2
        // + 4 + 0x10.
        var seen = 0
        var local0: String? = null
        var local1: Premium? = null
        var local2: List<String>? = null
        var local3: List<Footnote>? = null
        var local4: TermsAndConditions? = null
        val structure = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when(val i = structure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = structure.decodeStringElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    // updatedPremium, availableDates and termsAndConditions are decoded with the
                    // non-nullable element call, unlike footnotes.
                    local1 = structure.decodeSerializableElement(descriptor, i,
                        PaymentFrequencyPremiumSerializer, local1)
                    seen = seen or 2
                }
                2 -> {
                    local2 = structure.decodeSerializableElement(descriptor, i,
                        PaymentFrequencyResponse.serializers[2] as KSerializer<List<String>>, local2)
                    seen = seen or 4
                }
                3 -> {
                    local3 = structure.decodeNullableSerializableElement(descriptor, i,
                        PaymentFrequencyResponse.serializers[3] as KSerializer<List<Footnote>>, local3)
                    seen = seen or 8
                }
                4 -> {
                    local4 = structure.decodeSerializableElement(descriptor, i,
                        TermsAndConditionsSerializer, local4)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(i)
            }
        }
        structure.endStructure(descriptor)
        // every element not marked optional must have been read ("footnotes" may be absent)
        if (0x17 != (seen and 0x17)) {
            throwMissingFieldException(seen, 0x17, descriptor)
        }
        // The non-null assertions on the four required values hold because the mask check has just
        // passed; local3 may stay null.
        return PaymentFrequencyResponse(local0!!, local1!!, local2!!, local3, local4!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), PaymentFrequencyPremiumSerializer,
            PaymentFrequencyResponse.serializers[2] as KSerializer<List<String>>,
            (PaymentFrequencyResponse.serializers[3] as KSerializer<List<Footnote>>).nullable,
            TermsAndConditionsSerializer)
    }

    override fun serialize(encoder: Encoder, value: PaymentFrequencyResponse) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeStringElement(descriptor, 0, value.paymentFrequency)
        structure.encodeSerializableElement(descriptor, 1,
            PaymentFrequencyPremiumSerializer, value.updatedPremium)
        structure.encodeSerializableElement(descriptor, 2,
            PaymentFrequencyResponse.serializers[2] as KSerializer<List<String>>, value.availableDates)
        // A null footnotes list is left out of the output unless the format asks for default
        // values to be encoded; a non-null list is always written.
        if (structure.shouldEncodeElementDefault(descriptor, 3) || value.footnotes != null) {
            structure.encodeNullableSerializableElement(descriptor, 3,
                PaymentFrequencyResponse.serializers[3] as KSerializer<List<Footnote>>, value.footnotes)
        }
        structure.encodeSerializableElement(descriptor, 4,
            TermsAndConditionsSerializer, value.termsAndConditions)
        structure.endStructure(descriptor)
    }
}
