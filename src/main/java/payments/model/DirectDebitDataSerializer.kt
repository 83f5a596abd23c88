/*
 * Converts DirectDebitData to and from five elements: a required brand string and four nullable
 * elements for the bank account, the tokenised value, the payment frequency and the payment date.
 * Elements 1 to 4 are optional in the descriptor, and serialize leaves them out when they are null
 * unless the format asks for defaults to be encoded. Decoding collects the elements into locals
 * and passes a bitmask of the indices it read to the mask-first DirectDebitData constructor.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DirectDebitDataSerializer : GeneratedSerializer<DirectDebitData> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "au.com.valdevan.features.payments.data.model.DirectDebitData",
        DirectDebitDataSerializer,
        5
    ).apply {
        this.addElement("brand", false)
        // True marks elements 1 to 4 as optional, so input may omit them; their bits then stay
        // unset and their values stay null.
        this.addElement("bankAccount", true)
        this.addElement("tokenised", true)
        this.addElement("paymentFrequency", true)
        this.addElement("paymentDate", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()

        // Serializers are listed in the same order as the descriptor indices, and the nested
        // serializers are wrapped in nullable to match the nullable properties.
        return arrayOf(
            stringSerializer,
            (DirectDebitBankAccountSerializer).nullable,
            (BraintreeTokenSerializer).nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): DirectDebitData {
        return decoder.decodeStructure(descriptor) {
            var f0: String? = null
            var f1: DirectDebitBankAccount? = null
            var f2: BraintreeToken? = null
            var f3: String? = null
            var f4: String? = null
            var cont = true
            // For example, input holding only brand and paymentDate sets bits 0 and 4, giving 1 +
            // 16 = 17.
            var bitMask = 0

            while (cont) {
                when (val I = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> cont = false
                    0 -> {
                        // Brand is decoded as a plain non-null String, unlike the other four
                        // elements.
                        f0 = decodeStringElement(descriptor, 0)
                        bitMask = bitMask or (1 shl 0)
                    }
                    1 -> {
                        f1 = decodeNullableSerializableElement(descriptor,1, DirectDebitBankAccountSerializer, f1)
                        bitMask = bitMask or (1 shl 1)
                    }
                    2 -> {
                        f2=decodeNullableSerializableElement(descriptor,2, BraintreeTokenSerializer, f2)
                        bitMask = bitMask or (1 shl 2)
                    }
                    3 -> {
                        f3=decodeNullableSerializableElement(descriptor,3, String.serializer(), f3)
                        bitMask = bitMask or (1 shl 3)
                    }
                    4 -> {
                        f4=decodeNullableSerializableElement(descriptor,4, String.serializer(), f4)
                        bitMask = bitMask or (1 shl 4)
                    }
                    else -> throw UnknownFieldException(I)
                }
            }

            // Elements that were never read reach the constructor as null, with their bits clear
            // in bitMask.
            DirectDebitData(bitMask, f0 , f1 , f2 , f3 , f4 )
        }
    }

    override fun serialize(encoder: Encoder, value: DirectDebitData) {
        encoder.encodeStructure(descriptor) {
            // Brand is written on every call, with no default check.
            encodeStringElement(descriptor, 0, value.brand)

            // A non-null value is always written. A null one is written only when
            // shouldEncodeElementDefault returns true for that index, so with a format that skips
            // defaults, a null bankAccount leaves no key. The three checks that follow work the
            // same way.
            if (shouldEncodeElementDefault(descriptor, 1) || value.bankAccount != null)
                encodeNullableSerializableElement(descriptor, 1, DirectDebitBankAccountSerializer, value.bankAccount)

            if (shouldEncodeElementDefault(descriptor, 2) || value.tokenised != null)
                encodeNullableSerializableElement(descriptor, 2, BraintreeTokenSerializer, value.tokenised)

            if (shouldEncodeElementDefault(descriptor, 3) || value.paymentFrequency != null)
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.paymentFrequency)

            if (shouldEncodeElementDefault(descriptor, 4) || value.paymentDate != null)
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.paymentDate)
        }
    }
}
