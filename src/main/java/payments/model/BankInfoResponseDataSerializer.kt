/*
 * Reads and writes BankInfoResponseData as a structure with one "bankInfo" element, whose value is
 * handled by BankInfoSerializer. deserialize loops over element indices until DECODE_DONE, sets a
 * bit for each index read, closes the structure, and then rejects input where the key never
 * appeared. A key that holds null is accepted. The file-level suppression lets the code refer to
 * declarations the compiler would otherwise treat as not visible.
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
internal object BankInfoResponseDataSerializer : GeneratedSerializer<BankInfoResponseData> {
    /**
     * Serial name is the nested au.com.valdevan ...BankInfoResponse.Data path, not this package. Other
     * code matching on names sees that string.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.BankInfoResponse.Data", this, 1).apply {
            addElement("bankInfo", isOptional = false)
        }

    /**
     * There is one entry per element, in addElement order, and the .nullable wrapper matches the
     * nullable bankInfo field.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BankInfoSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): BankInfoResponseData {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenElementMask = 0
        var bankInfo_ = null as BankInfo?

        decoding@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    // If the key appears more than once, the value read so far is passed as
                    // previousValue to the next read.
                    bankInfo_ = compositeDecoder.decodeNullableSerializableElement(descriptor, index, BankInfoSerializer, bankInfo_)
                    // 1 shl 0 = 1, so this sets bit 0. The mask records only that the key was
                    // present, not whether its value was null.
                    seenElementMask = seenElementMask or (1 shl index)
                }
                else -> throw SerializationException("Unknown field index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "bankInfo" is required, even though its value may be null
        if ((seenElementMask and 1) != 1) {
            // Runs only when the mask is 0, meaning no bankInfo key was read.
            throwMissingFieldException(seenElementMask, 1, descriptor)
        }
        return BankInfoResponseData(bankInfo = bankInfo_)
    }

    override fun serialize(encoder: Encoder, value: BankInfoResponseData) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, BankInfoSerializer, value.bankInfo)
        compositeEncoder.endStructure(descriptor)
    }
}
