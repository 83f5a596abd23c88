/*
 * Converts ExistingInfo to and from a one-element structure whose only element, humanIdentifier,
 * is a required string. deserialize walks the element indices the decoder reports, flags each one
 * read in the seen bitmask, and after endStructure raises a missing-field error unless that flag
 * is set. serialize writes the element between beginStructure and endStructure.
 * PayPalPaymentOptionSerializer delegates its existingInfo element to this object.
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
internal object PayPalExistingInfoSerializer : GeneratedSerializer<ExistingInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.AvailableMethodsResponse.PaymentOption.PayPal.ExistingInfo",
            this, 1).apply {
            // false makes the element required, so deserialize demands bit 0 of seen.
            addElement("humanIdentifier", false)
        }

    override fun deserialize(decoder: Decoder): ExistingInfo {
        var seen = 0
        var local0: String? = null
        val structure = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Indices come in whatever order the input has; any index other than 0 is rejected as
            // an unknown field.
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
        // local0 is non-null here because the mask check passes only after it has been assigned.
        return ExistingInfo(local0!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun serialize(encoder: Encoder, value: ExistingInfo) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeStringElement(descriptor, 0, value.humanIdentifier)
        structure.endStructure(descriptor)
    }
}
