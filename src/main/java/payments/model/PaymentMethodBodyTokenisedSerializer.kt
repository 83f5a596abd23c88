/*
 * Converts Tokenised to and from a one-element structure whose only element, nonce, is a required
 * string. deserialize reads element indices until DECODE_DONE, sets bit 0 of seen when nonce is
 * read, and after endStructure raises a missing-field error if the bit is clear. serialize writes
 * nonce alone between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PaymentMethodBodyTokenisedSerializer : GeneratedSerializer<Tokenised> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentMethodBody.Tokenised",
            this, 1).apply {
            addElement("nonce", false)
        }

    override fun deserialize(decoder: Decoder): Tokenised {
        var seen = 0
        var local0: String? = null
        val structure = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Any index other than 0 or DECODE_DONE is rejected as an unknown field.
            when(val i = structure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = structure.decodeStringElement(descriptor, i)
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
        // The non-null assertion holds because reaching this point means nonce was read.
        return Tokenised(local0!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun serialize(encoder: Encoder, value: Tokenised) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeStringElement(descriptor, 0, value.nonce)
        structure.endStructure(descriptor)
    }
}
