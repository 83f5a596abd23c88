/*
 * Serializer for BankInfoResponse, with one required "data" element that is decoded and encoded
 * through BankInfoResponseDataSerializer. It forms the outer layer of the BankInfoResponse, data,
 * bankInfo chain. Decoding collects the element in an index loop, tracks it in a one-bit mask, and
 * throws a missing-field error after endStructure if the key never came. An explicit null is kept
 * as null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object BankInfoResponseSerializer : GeneratedSerializer<BankInfoResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.BankInfoResponse", this, 1).apply {
            // Element index 0 here must match the index branches in deserialize and serialize.
            addElement("data", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BankInfoResponseDataSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): BankInfoResponse {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenElementMask = 0
        // Stays null when data is absent, but the mask check throws before that null could reach
        // the constructor.
        var data_ = null as BankInfoResponseData?

        decoding@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    // A repeated data key hands the earlier value to the later read as
                    // previousValue.
                    data_ = compositeDecoder.decodeNullableSerializableElement(descriptor, index, BankInfoResponseDataSerializer, data_)
                    seenElementMask = seenElementMask or (1 shl index)
                }
                else -> throw SerializationException("Unknown field index $index")
            }
        }
        // Closes the structure opened by beginStructure above, before the presence check runs.
        compositeDecoder.endStructure(descriptor)
        // "data" is required, even though its value may be null
        if ((seenElementMask and 1) != 1) {
            throwMissingFieldException(seenElementMask, 1, descriptor)
        }
        return BankInfoResponse(data = data_)
    }

    override fun serialize(encoder: Encoder, value: BankInfoResponse) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes the data key even when value.data is null, through the nullable element encoder.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, BankInfoResponseDataSerializer, value.data)
        compositeEncoder.endStructure(descriptor)
    }
}
